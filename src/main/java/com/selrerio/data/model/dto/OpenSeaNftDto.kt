/*
 * Maps one NFT JSON object to its token id, last sale, sell orders and owner, and absent keys
 * leave those fields null.
 */
package com.selrerio.data.model.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class OpenSeaNftDto(
    @SerialName("token_id") var tokenId: String? = null,
    @SerialName("last_sale") var lastSale: OpenSeaNftLastSaleDto? = null,
    @SerialName("sell_orders") var sellOrders: List<OpenSeaNftSellOrderDto>? = null,
    var owner: OpenSeaNftOwnerDto? = null
)
