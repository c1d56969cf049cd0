/*
 * Holds a payment token contract's id, symbol, decimal count and ETH and USD prices, decoded from
 * JSON.
 */
package com.selrerio.data.model.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so keys absent from the JSON decode as null.
 */
@Serializable
class OpenSeaNftPaymentTokenContractDto(
    var id: String? = null,
    var symbol: String? = null,
    var decimals: Int? = null,
    @SerialName("eth_price") var ethPrice: String? = null,
    @SerialName("usd_price") var usdPrice: String? = null
)
