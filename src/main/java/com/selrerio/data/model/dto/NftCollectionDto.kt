/*
 * Describes a collection as decoded from JSON with kotlinx.serialization, each property bound to a
 * snake_case key through @SerialName. Every property is nullable and defaults to null, so a
 * payload that omits a key still decodes and leaves that field null rather than failing.
 */
package com.selrerio.data.model.dto

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

/**
 * Properties declared with var can be reassigned after decoding, while the val ones stay fixed.
 * collectionTraits decodes a two-level JSON object whose innermost values must be integers, for
 * example {"a":{"b":3}} becomes map a to map b to 3.
 */
@Serializable
data class NftCollectionDto(
    @SerialName("name") val name: String? = null,
    @SerialName("slug") val slug: String? = null,
    @SerialName("description") val description: String? = null,
    @SerialName("created_date") val createdDate: String? = null,
    @SerialName("image_url") val imageUrl: String? = null,
    @SerialName("banner_image_url") val bannerImageUrl: String? = null,
    @SerialName("external_url") val externalUrl: String? = null,
    @SerialName("discord_url") val discordUrl: String? = null,
    @SerialName("telegram_url") val telegramUrl: String? = null,
    @SerialName("twitter_username") val twitterUsername: String? = null,
    @SerialName("wiki_url") val wikiUrl: String? = null,
    @SerialName("payout_address") val payoutAddress: String? = null,
    @SerialName("instagram_username") val instagramUsername: String? = null,
    @SerialName("volume") val volume: NftVolumeDto? = null,
    @SerialName("contract_address") var contractAddress: String? = null,
    @SerialName("unit_price") var unitPrice: String? = null,
    @SerialName("total_supply") var totalSupply: Int? = null,
    @SerialName("featured_image_url") var featuredImageUrl: String? = null,
    @SerialName("asset_contract_type") var assetContractType: String? = null,
    @SerialName("contract_created_date") var contractCreatedDate: String? = null,
    @SerialName("schema_name") var schemaName: String? = null,
    @SerialName("symbol") var symbol: String? = null,
    @SerialName("collection_traits") var collectionTraits: Map<String, Map<String, Int>>? = null,

    @SerialName("stats") val stats: NftCollectionStatsDto? = null,

    @SerialName("twitter_url") val twitterUrl: String? = null,
    @SerialName("instagram_url") val instagramUrl: String? = null,
    @SerialName("facebook_url") val facebookUrl: String? = null
)
