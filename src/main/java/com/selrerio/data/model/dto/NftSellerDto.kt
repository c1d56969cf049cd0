/*
 * Describes one seller decoded by kotlinx.serialization, with @SerialName mapping snake_case keys.
 */
package com.selrerio.data.model.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Properties are read-only, nullable and null by default, so absent keys decode as null; volume
 * nests an NftVolumeDto.
 */
@Serializable
class NftSellerDto(
    @SerialName("seller_address")
    val sellerAddress: String? = null,
    @SerialName("seller_image_url")
    val sellerImageUrl: String? = null,
    val sell: Int? = null,
    val volume: NftVolumeDto? = null,
    val rank: Int? = null,
    @SerialName("etherscan_url")
    val etherscanUrl: String? = null,
    @SerialName("opensea_url")
    val openseaUrl: String? = null,
)
