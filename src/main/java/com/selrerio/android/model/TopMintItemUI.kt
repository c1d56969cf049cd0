/*
 * Carries one top-mints row, made of an NftCollection, preformatted text fields and an expand
 * flag, across Android components as a Parcel. writeToParcel puts fields in a fixed order, and
 * CREATOR reads them back in that same order to rebuild the object.
 */
package com.selrerio.android.model

import android.os.Parcel
import android.os.Parcelable
import com.selrerio.model.NftCollection

/**
 * expand is a var, so it can change after construction. As a data class property it also takes
 * part in equals and hashCode.
 */
data class TopMintItemUI(
    val collection: NftCollection,
    val truncatedAddress: String,
    val rank: String,
    val ethVolume: String,
    var expand: Boolean
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(collection, flags)
        out.writeString(truncatedAddress)
        out.writeString(rank)
        out.writeString(ethVolume)
        // Parcel has no Boolean write here, so the flag goes out as 1 or 0. On reading, any
        // nonzero value becomes true.
        out.writeInt(if (expand) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TopMintItemUI> = object : Parcelable.Creator<TopMintItemUI> {
            // This class's class loader is passed so the parcelled NftCollection can be
            // instantiated. A missing collection or null string throws at the !!.
            override fun createFromParcel(parcel: Parcel) = TopMintItemUI(
                collection = parcel.readParcelable<NftCollection>(TopMintItemUI::class.java.classLoader)!!,
                truncatedAddress = parcel.readString()!!,
                rank = parcel.readString()!!,
                ethVolume = parcel.readString()!!,
                expand = parcel.readInt() != 0
            )

            override fun newArray(size: Int): Array<TopMintItemUI?> = arrayOfNulls(size)
        }
    }
}
