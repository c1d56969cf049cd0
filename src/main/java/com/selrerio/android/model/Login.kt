/*
 * Parcelable pair of a LoginBSMode and a source string, written and read in the same order.
 */
package com.selrerio.android.model

import android.os.Parcel
import android.os.Parcelable

class Login(
    val loginBSMode: LoginBSMode,
    val source: String,
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        // The enum is stored by its constant name, so valueOf in createFromParcel throws
        // IllegalArgumentException if a constant is renamed between writing and reading.
        out.writeString(loginBSMode.name)
        out.writeString(source)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Login> {
        override fun createFromParcel(parcel: Parcel): Login {
            return Login(
                loginBSMode = LoginBSMode.valueOf(parcel.readString()!!),
                source = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Login?> {
            return arrayOfNulls(size)
        }
    }
}
