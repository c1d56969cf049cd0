/*
 * Holds a sell order's current price string and the payment token contract that the price is given
 * in.
 */
package com.selrerio.data.model.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class OpenSeaNftSellOrderDto(
    @SerialName("current_price") var currentPrice: String? = null,
    @SerialName("payment_token_contract") var paymentTokenContract: OpenSeaNftPaymentTokenContractDto? = null
)
