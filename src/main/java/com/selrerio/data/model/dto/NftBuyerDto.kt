/*
 * Serializable buyer entry that maps snake_case JSON keys to camelCase properties and nests volume
 * as an NftVolumeDto; every field defaults to null, so absent keys decode to null.
 */
package com.selrerio.data.model.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The SerialName values on buy, volume and rank equal their property names, which keeps those JSON
 * keys fixed if the properties are renamed.
 */
@Serializable
class NftBuyerDto(
    @SerialName("buyer_address") val buyerAddress: String? = null,
    @SerialName("buyer_image_url") val buyerImageUrl: String? = null,
    @SerialName("buy") val buy: Int? = null,
    @SerialName("volume") val volume: NftVolumeDto? = null,
    @SerialName("rank") val rank: Int? = null,
    @SerialName("etherscan_url") val etherscanUrl: String? = null,
    @SerialName("opensea_url") val openseaUrl: String? = null
)
