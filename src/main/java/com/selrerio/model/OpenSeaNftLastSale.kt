/*
 * Pairs a sale's total price, kept as a string, with its payment token, and writes both to an
 * Android Parcel in that order. The token is written inline through its own writeToParcel with no
 * null flag, so it can never be absent.
 */
package com.selrerio.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class OpenSeaNftLastSale(
    val totalPrice: String,
    val paymentToken: OpenSeaNftPaymentToken
) : Parcelable {
    /**
     * The token is read straight after the price, to match the write order.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcelableCreator<OpenSeaNftPaymentToken>().createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(totalPrice)
        paymentToken.writeToParcel(parcel, flags)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<OpenSeaNftLastSale> {
        override fun createFromParcel(parcel: Parcel): OpenSeaNftLastSale {
            return OpenSeaNftLastSale(parcel)
        }

        override fun newArray(size: Int): Array<OpenSeaNftLastSale?> {
            return arrayOfNulls(size)
        }
    }
}
