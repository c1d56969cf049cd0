/*
 * Carries one NFT trait with its rarity figures, serializable with kotlinx and flattenable to an
 * Android Parcel through writeToParcel and TraitCreator.
 */
package com.selrerio.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class NftTrait(
    val traitType: String,
    val value: String,
    val displayType: String,
    val maxValue: Int,
    val traitCount: Int,
    val rarityScore: Double,
    val rarityPercentage: Double,
): Parcelable {

    override fun describeContents(): Int = 0

    /**
     * This field order is the parcel layout: three strings, then two ints, then two doubles.
     * TraitCreator must read the same sequence, or every later value shifts.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(traitType)
        out.writeString(value)
        out.writeString(displayType)
        out.writeInt(maxValue)
        out.writeInt(traitCount)
        out.writeDouble(rarityScore)
        out.writeDouble(rarityPercentage)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NftTrait> = TraitCreator()
    }

}

private class TraitCreator: Parcelable.Creator<NftTrait> {
    /**
     * Any string read back as null fails the non-null assertion, so the parcel must carry all
     * three strings.
     */
    override fun createFromParcel(parcel: Parcel): NftTrait =
        NftTrait(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readDouble(),
            parcel.readDouble()
        )
    override fun newArray(size: Int): Array<out NftTrait?> =
        arrayOfNulls(size)
}
