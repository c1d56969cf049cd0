/*
 * Holds one NFT trader's figures, serializable with kotlinx and flattenable to an Android Parcel.
 * writeToParcel and TraderCreator must use the same field order, and the address doubles as the
 * Identifiable uuid.
 */
package com.selrerio.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable
import app.ui.diff.Identifiable

@Serializable
data class NftTrader(
    val address: String,
    val isBuyer: Boolean,
    val volume: NftVolume,
    val rank: Int,
    val etherScanUrl: String,
    val openSeaUrl: String,
    val imageUrl: String,
    val amount: Int,
): Parcelable, Identifiable {

    override val uuid: String
        get() = address

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(address)
        // The flag is written as 1 or 0, and on reading any nonzero int counts as true.
        out.writeInt(if (isBuyer) 1 else 0)
        volume.writeToParcel(out, flags)
        out.writeInt(rank)
        out.writeString(etherScanUrl)
        out.writeString(openSeaUrl)
        out.writeString(imageUrl)
        out.writeInt(amount)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NftTrader> = TraderCreator()
    }

}

private class TraderCreator: Parcelable.Creator<NftTrader> {
    /**
     * Reads the fields in exactly the order writeToParcel wrote them, with the nested volume read
     * in place between isBuyer and rank. A null string fails the non-null assertion.
     */
    override fun createFromParcel(parcel: Parcel): NftTrader =
        NftTrader(
            parcel.readString()!!,
            parcel.readInt() != 0,
            NftVolume.CREATOR.createFromParcel(parcel),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt()
        )

    override fun newArray(size: Int): Array<out NftTrader?> = arrayOfNulls(size)
}
