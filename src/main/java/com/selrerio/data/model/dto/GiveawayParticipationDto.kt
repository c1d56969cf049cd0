/*
 * Serializable payload that carries the list of participation conditions under the JSON key
 * input_conditions.
 */
package com.selrerio.data.model.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GiveawayParticipationDto(
    @SerialName("input_conditions") val inputConditions: List<NftGiveawayParticipateConditionDto>
)
