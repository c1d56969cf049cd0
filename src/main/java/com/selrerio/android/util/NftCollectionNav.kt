package com.selrerio.android.util

import android.os.Parcel
import android.os.Parcelable

/**
 * Opens a collection profile. slug names the collection (the rarity list reads it as nftSlug), and name is the title
 * shown while the profile loads.
 */
class NftCollectionNav(
    val slug: String = "",
    val name: String = ""
) : Parcelable {
    val nftSlug get() = slug

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(slug)
        out.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<NftCollectionNav> {
        override fun createFromParcel(parcel: Parcel): NftCollectionNav = NftCollectionNav(
            slug = parcel.readString()!!,
            name = parcel.readString()!!
        )

        override fun newArray(size: Int): Array<NftCollectionNav?> = arrayOfNulls(size)
    }
}
