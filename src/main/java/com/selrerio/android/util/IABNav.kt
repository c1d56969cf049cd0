package com.selrerio.android.util

import android.os.Parcel
import android.os.Parcelable

/**
 * pageTitle is shown in the web view's toolbar; an empty title leaves it blank.
 */
class IABNav(
    val pageTitle: String = "",
    val url: String
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(pageTitle)
        out.writeString(url)
    }

    companion object CREATOR : Parcelable.Creator<IABNav> {
        override fun createFromParcel(parcel: Parcel): IABNav = IABNav(
            pageTitle = parcel.readString()!!,
            url = parcel.readString()!!
        )

        override fun newArray(size: Int): Array<IABNav?> = arrayOfNulls(size)
    }
}
