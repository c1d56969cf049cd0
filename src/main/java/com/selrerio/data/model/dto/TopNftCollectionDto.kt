/*
 * Holds one ranked NFT collection entry decoded by kotlinx.serialization, mapping snake_case JSON
 * keys such as opensea_url onto properties.
 */
package com.selrerio.data.model.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a key missing from the JSON still decodes.
 */
@Serializable
data class TopNftCollectionDto(
    @SerialName("contract")
    val contract: NftContractDto? = null,

    @SerialName("volume")
    val volume: NftVolumeDto? = null,

    @SerialName("collection")
    val collection: NftCollectionDto? = null,

    @SerialName("opensea_url")
    val openSeaUrl: String? = null,

    @SerialName("rank")
    val rank: Int? = null,

    @SerialName("aliens_available")
    val aliensAvailable: Boolean? = null
)
