/*
 * Holds one NFT collection search hit that can be passed between Android components as a
 * Parcelable. writeToParcel flattens the fields in declaration order. The CREATOR companion
 * rebuilds an instance through the private Parcel constructor, which must read the fields back in
 * that same order.
 */
package com.selrerio.model

import android.os.Parcel
import android.os.Parcelable
import app.ui.diff.Identifiable
import java.util.Date

data class NftCollectionSearchResult(
    val name: String,
    val slug: String,
    val description: String,
    val imageUrl: String,
    val address: String,
    val itemCount: Int,
    val ratio: Double,
    val createdDate: Date?
) : Parcelable, Identifiable {

    /**
     * The Identifiable key is the slug, so two results with equal slugs report the same uuid even
     * when their other fields differ.
     */
    override val uuid: String
        get() = slug

    /**
     * Each readString result is forced non-null with !!, so a parcel carrying a null string here
     * throws instead of producing a result.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readSerializable() as Date?
    )

    override fun toString(): String {
        return "is $name slug $slug"
    }

    override fun describeContents(): Int {
        return 0;
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.name)
        out.writeString(this.slug)
        out.writeString(this.description)
        out.writeString(this.imageUrl)
        out.writeString(this.address)
        out.writeInt(this.itemCount)
        out.writeDouble(this.ratio)
        out.writeSerializable(this.createdDate)
    }

    companion object CREATOR : Parcelable.Creator<NftCollectionSearchResult> {
        override fun createFromParcel(parcel: Parcel): NftCollectionSearchResult {
            return NftCollectionSearchResult(parcel)
        }

        override fun newArray(size: Int): Array<NftCollectionSearchResult?> {
            return arrayOfNulls(size)
        }
    }

}
