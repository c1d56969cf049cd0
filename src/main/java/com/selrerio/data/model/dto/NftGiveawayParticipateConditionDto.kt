/*
 * Describes one entry of a giveaway's participate_conditions list; all five fields are nullable
 * strings defaulting to null.
 */
package com.selrerio.data.model.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NftGiveawayParticipateConditionDto (
    @SerialName("cta_display")
    val ctaDisplay: String? = null,

    val name: String? = null,

    val type: String? = null,

    val url: String? = null,

    val value: String? = null
)
