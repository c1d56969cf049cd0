/*
 * Describes one NFT item decoded by kotlinx.serialization, mapping snake_case JSON keys to
 * camelCase properties through @SerialName; every property is nullable and defaults to null, so
 * any absent key decodes as null instead of failing.
 */
package com.selrerio.data.model.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Properties are var, so callers may change a decoded item after decoding; traits nest as a list
 * of NftTraitDto.
 */
@Serializable
class NftItemDto(
    @SerialName("token_id")
    var tokenId: String? = null,
    var name: String? = null,
    var description: String? = null,
    @SerialName("collection_slug")
    var collectionSlug: String? = null,
    @SerialName("asset_traits")
    var assetTraits: List<NftTraitDto>? = null,
    @SerialName("image_url")
    var imageUrl: String? = null,
    @SerialName("opensea_url")
    var openseaUrl: String? = null,
    @SerialName("owner_opensea_user")
    var ownerOpenseaUser: String? = null,
    @SerialName("owner_address")
    var ownerAddress: String? = null,
    var price: Double? = null,
    @SerialName("rarity_score")
    var rarityScore: Double? = null,
    @SerialName("rarity_rank")
    var rarityRank: Int? = null,
    @SerialName("collection_name")
    var collectionName: String? = null,
    @SerialName("collection_image_url")
    var collectionImageUrl: String? = null,
)
