/*
 * Describes one NFT project and parcels its fourteen fields in declaration order, then reads them
 * back in that same order in the private constructor. Thumbnails use the string-list helpers, the
 * sale date is written as a Serializable, and the category is stored by enum name. A field added
 * on only one side shifts every later read and breaks rebuilding.
 */
package com.selrerio.model

import android.os.Parcel
import android.os.Parcelable
import app.ui.diff.Identifiable
import java.util.Date

data class NftProject(
    val id: Long,
    val thumbs: List<String>,
    val name: String,
    val description: String,
    val logo: String,
    val price: String,
    val numberOfToken: Int,
    val instagramUrl: String,
    val openseaUrl: String,
    val discordUrl: String,
    val twitterUrl: String,
    val websiteUrl: String,
    val publicSaleDate: Date,
    val blockchainTechnology: TalvoViaProjectCategory
): Parcelable, Identifiable {
    /**
     * createStringArrayList pairs with writeStringList. It returns null only when a null list was
     * written, and the !! rejects that case.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.createStringArrayList()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readSerializable() as Date,
        TalvoViaProjectCategory.valueOf(parcel.readString()!!)
    )

    /**
     * Diffing identity is the numeric id as text, so 42 becomes "42".
     */
    override val uuid: String
        get() = id.toString()

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeStringList(thumbs)
        out.writeString(name)
        out.writeString(description)
        out.writeString(logo)
        out.writeString(price)
        out.writeInt(numberOfToken)
        out.writeString(instagramUrl)
        out.writeString(openseaUrl)
        out.writeString(discordUrl)
        out.writeString(twitterUrl)
        out.writeString(websiteUrl)
        out.writeSerializable(publicSaleDate)
        // Stored by enum name. valueOf throws if the name is not a current
        // TalvoViaProjectCategory constant.
        out.writeString(blockchainTechnology.name)
    }

    /**
     * Prints every field, including the full description and the thumbnail list, so the output can
     * be long.
     */
    override fun toString(): String {
        return "NftProject(id=$id, thumbs=$thumbs, name=$name, description=$description, logo=$logo, price=$price, numberOfToken=$numberOfToken, instagramUrl=$instagramUrl, openseaUrl=$openseaUrl, discordUrl=$discordUrl, twitterUrl=$twitterUrl, websiteUrl=$websiteUrl, publicSaleDate=$publicSaleDate, blockchainTechnology=$blockchainTechnology)"
    }

    companion object CREATOR : Parcelable.Creator<NftProject> {
        override fun createFromParcel(parcel: Parcel): NftProject = NftProject(parcel)

        override fun newArray(size: Int): Array<NftProject?> = arrayOfNulls(size)
    }
}
