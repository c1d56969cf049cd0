/*
 * Holds one NFT trait decoded by kotlinx.serialization, mapping snake_case JSON keys onto mutable
 * properties.
 */
package com.selrerio.data.model.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so any missing key still decodes; value stays text whatever
 * display_type says.
 */
@Serializable
class NftTraitDto(
    @SerialName("trait_type")
    var traitType: String? = null,
    var value: String? = null,
    @SerialName("display_type")
    var displayType: String? = null,
    @SerialName("max_value")
    var maxValue: Int? = null,
    @SerialName("trait_count")
    var traitCount: Int? = null,
    @SerialName("rarity_score")
    var rarityScore: Double? = null,
    @SerialName("rarity_percentage")
    var rarityPercentage: Double? = null,
)
