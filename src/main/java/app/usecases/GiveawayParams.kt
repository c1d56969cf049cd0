/*
 * Pairs a giveaway id with its conditions, which GiveawayUseCase passes to participate.
 */
package app.usecases

import com.selrerio.model.NftGiveawayParticipateCondition

class GiveawayParams(val giveawayId: Long, val conditions: List<NftGiveawayParticipateCondition>)
