/*
 * Describes an NFT owner that can go through kotlinx.serialization and also through a Parcel as
 * three strings in a fixed order. Its CREATOR is a @JvmField in an unnamed companion, which
 * exposes it as the static field Android looks up when it rebuilds a Parcelable.
 */
package com.selrerio.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class NftOwner(
    val userName: String,
    val address: String,
    val profileImageUrl: String
) : Parcelable {
    /**
     * Each string is read with !!, so a null slot throws.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(userName)
        out.writeString(address)
        out.writeString(profileImageUrl)
    }

    override fun toString(): String {
        return "NftOwner(userName=$userName, address=$address, profileImageUrl=$profileImageUrl)"
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NftOwner> {
            override fun createFromParcel(parcel: Parcel): NftOwner = NftOwner(parcel)

            override fun newArray(size: Int): Array<NftOwner?> = arrayOfNulls(size)
        }
    }
}
