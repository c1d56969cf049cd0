/*
 * Pairs a slug with a display name and moves it across Android Parcels as two strings.
 */
package com.selrerio.model

import android.os.Parcel
import android.os.Parcelable

data class CoinCategory(
    val slug: String,
    val name: String
) : Parcelable {

    override fun describeContents(): Int { return 0 }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(slug)
        out.writeString(name)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<CoinCategory> = object :
            Parcelable.Creator<CoinCategory> {

            // Reads slug then name, in the order writeToParcel wrote them; the non-null fields
            // mean this class never writes a null here.
            override fun createFromParcel(parcel: Parcel): CoinCategory {
                return CoinCategory(parcel.readString()!!,
                    parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<CoinCategory?> {
                return arrayOfNulls(size)
            }
        }
    }
}
