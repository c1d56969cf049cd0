/*
 * Models one NFT record decoded by kotlinx.serialization, with its prices, nested collection, sale
 * parties and links.
 */
package com.selrerio.data.model.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a payload that lacks any field still decodes, and SerialName
 * maps snake_case keys such as image_url and eth_total_price onto camelCase properties.
 */
@Serializable
class NftDto(
    val id: String? = null,

    @SerialName("image_url")
    val imageUrl: String? = null,

    val name: String? = null,

    val description: String? = null,

    @SerialName("eth_total_price")
    val ethTotalPrice: Double? = null,

    @SerialName("usd_total_price")
    val usdTotalPrice: Double? = null,

    val collection: NftCollectionDto? = null,

    val rank: Int? = null,

    @SerialName("seller_address")
    val sellerAddress: String? = null,

    @SerialName("buyer_address")
    val buyerAddress: String? = null,

    @SerialName("transaction_hash")
    val transactionHash: String? = null,

    @SerialName("opensea_url")
    val openseaUrl: String? = null,

    @SerialName("token_id")
    val tokenId: String? = null,

    @SerialName("aliens_available")
    val aliensAvailable: Boolean? = null
)
