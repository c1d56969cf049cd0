/*
 * Holds one collection entry from a search response, decoded by kotlinx.serialization from
 * snake_case JSON keys into mutable nullable properties, with createdAt parsed through
 * DateSerializer.
 */
package com.selrerio.data.model.dto

import data.network.DateSerializer
import java.util.Date
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each property defaults to null, so a response that omits a key still decodes and leaves that
 * field null.
 */
@Serializable
class NftCollectionSearchResultDto(
    var name: String? = null,
    var slug: String? = null,
    var description: String? = null,
    @SerialName("image_url")
    var imageUrl: String? = null,
    @SerialName("contract_address")
    var contractAddress: String? = null,
    @SerialName("total_supply")
    var totalSupply: Int? = null,
    @SerialName("total_volume")
    var totalVolume: Double? = null,
    @SerialName("created_at")
    @Serializable(DateSerializer::class)
    var createdAt: Date? = null,
)
