/*
 * Carries an optional Nft plus token id and collection slug, name and thumbnail strings as one
 * parcelable. Every field defaults to null or an empty string, and all five are written and read
 * in the same fixed order.
 */
package com.selrerio.android.util

import android.os.Parcel
import android.os.Parcelable
import com.selrerio.model.Nft

class VelveDexNav(
    val nft: Nft? = null,
    val nftTokenId: String = "",
    val collectionSlug: String = "",
    val collectionName: String = "",
    val collectionThumb: String = ""
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(nft, flags)
        out.writeString(nftTokenId)
        out.writeString(collectionSlug)
        out.writeString(collectionName)
        out.writeString(collectionThumb)
    }

    companion object CREATOR : Parcelable.Creator<VelveDexNav> {
        override fun createFromParcel(parcel: Parcel): VelveDexNav = VelveDexNav(
            nft = parcel.readParcelable(VelveDexNav::class.java.classLoader),
            nftTokenId = parcel.readString()!!,
            collectionSlug = parcel.readString()!!,
            collectionName = parcel.readString()!!,
            collectionThumb = parcel.readString()!!
        )

        override fun newArray(size: Int): Array<VelveDexNav?> = arrayOfNulls(size)
    }
}
