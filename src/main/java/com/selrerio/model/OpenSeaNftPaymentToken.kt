/*
 * Payment token record with its decimals and its ETH and USD prices, all prices held as strings.
 */
package com.selrerio.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class OpenSeaNftPaymentToken(
    val id: String,
    val symbol: String,
    val decimals: Int,
    val ethPrice: String,
    val usdPrice: String
) : Parcelable
