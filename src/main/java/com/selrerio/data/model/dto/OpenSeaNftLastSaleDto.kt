/*
 * Holds the last sale of an NFT, with the total price kept as a string next to its payment token
 * object.
 */
package com.selrerio.data.model.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class OpenSeaNftLastSaleDto(
    @SerialName("total_price") var totalPrice: String? = null,
    @SerialName("payment_token") var paymentToken: OpenSeaNftPaymentTokenDto? = null
)
