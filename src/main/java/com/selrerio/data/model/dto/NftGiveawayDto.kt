/*
 * Holds one giveaway campaign decoded from JSON by kotlinx.serialization, mapping snake_case keys
 * such as campaign_id and end_time onto camelCase properties. Every property is nullable with a
 * null default, so a missing key or an explicit JSON null decodes to null instead of failing.
 */
package com.selrerio.data.model.dto

import data.network.DateSerializer
import java.util.Date
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both times are decoded through DateSerializer, and each participate_conditions entry is decoded
 * as a NftGiveawayParticipateConditionDto.
 */
@Serializable
data class NftGiveawayDto(
    @SerialName("campaign_id")
    val campaignId: Long? = null,

    @SerialName("end_time")
    @Serializable(DateSerializer::class)
    val endTime: Date? = null,

    val image: String? = null,

    @SerialName("start_time")
    @Serializable(DateSerializer::class)
    val startTime: Date? = null,

    val status: String? = null,

    val title: String? = null,

    @SerialName("winner_link")
    val winnerLink: String? = null,

    @SerialName("joined")
    val joinedCampaign: Boolean? = null,

    @SerialName("participate_conditions")
    val participateConditions: List<NftGiveawayParticipateConditionDto>? = null,

    @SerialName("participate_explanation")
    val participateExplanation: String? = null,
)
