/*
 * Sell order pairing a price string with a nested payment token record, serializable and
 * Parcelable.
 */
package com.selrerio.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class OpenSeaNftSellOrder(
    val currentPrice: String,
    val paymentToken: OpenSeaNftPaymentToken
) : Parcelable
