/*
 * Holds a symbol and a name with two volume figures, and can be decoded with kotlinx.serialization
 * or passed through an Android Parcel. Fields are written and read back in one fixed order: two
 * strings, then two doubles.
 */
package com.selrerio.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class NftVolume(
    val symbol: String = "",
    val name: String = "",
    val volume: Double = 0.0,
    val usdVolume: Double = 0.0
) : Parcelable {
    /**
     * This must read in the same order that writeToParcel writes, because a change in order would
     * silently swap values.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readDouble()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(symbol)
        parcel.writeString(name)
        parcel.writeDouble(volume)
        parcel.writeDouble(usdVolume)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NftVolume> {
        override fun createFromParcel(parcel: Parcel): NftVolume {
            return NftVolume(parcel)
        }

        override fun newArray(size: Int): Array<NftVolume?> {
            return arrayOfNulls(size)
        }
    }
}
