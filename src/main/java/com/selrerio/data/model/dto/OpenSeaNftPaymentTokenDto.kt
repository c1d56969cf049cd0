/*
 * Holds a payment token's id, symbol, decimal count and its ETH and USD prices, decoded from JSON.
 */
package com.selrerio.data.model.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Prices are kept as strings, not numbers, and any field may be null.
 */
@Serializable
class OpenSeaNftPaymentTokenDto(
    var id: String? = null,
    var symbol: String? = null,
    var decimals: Int? = null,
    @SerialName("eth_price") var ethPrice: String? = null,
    @SerialName("usd_price") var usdPrice: String? = null
)
