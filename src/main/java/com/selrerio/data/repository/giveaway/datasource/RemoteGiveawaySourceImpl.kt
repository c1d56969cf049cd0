/*
 * Wraps the giveaway HTTP API as an NftGiveawayRepository. Each API call goes to CallResultHandler
 * together with the shared ErrorMapper, which gives back a Result2. Read results are then mapped
 * to domain models with NftGiveawayDtoMapper. Participation goes the other way: domain conditions
 * become DTOs before sending, and the SimpleRestDto result is returned unmapped.
 */
package com.selrerio.data.repository.giveaway.datasource

import api.NftGiveawayApi
import com.selrerio.data.model.dto.GiveawayParticipationDto
import com.selrerio.data.model.dto.NftGiveawayParticipateConditionDto
import com.selrerio.data.model.dto.SimpleRestDto
import com.selrerio.data.util.UnknownException
import com.selrerio.model.NftGiveaway
import com.selrerio.model.NftGiveawayParticipateCondition
import com.selrerio.model.NftGiveawayParticipateConditionType
import result.map
import nft.giveaway.repository.NftGiveawayRepository
import app.mapper.NftGiveawayDtoMapper
import app.mapper.NoOpMapper
import data.network.CallResultHandler
import data.network.ErrorMapper
import result.Result2

class RemoteGiveawaySourceImpl(
    private val api: NftGiveawayApi,
    private val requestExecutor: CallResultHandler,
    private val requestConfig: ErrorMapper,
    private val giveawayMapper: NftGiveawayDtoMapper,
    private val conditionConverter: NoOpMapper,
) : NftGiveawayRepository {
    override fun getGiveaway(id: Long): Result2<NftGiveaway> {
        // A response whose data field is null is not treated as empty. It raises UnknownException
        // inside the map step instead of producing a giveaway.
        return requestExecutor.handleCall(api.getGiveaway(id), requestConfig).map {
            (it.data)?.let { giveaway ->
                giveawayMapper.toNftGiveaway(giveaway)
            } ?: throw UnknownException
        }
    }

    override fun getGiveaways(page: Int, pageSize: Int): Result2<List<NftGiveaway>> {
        // If the mapper yields null for an entry, mapNotNull drops it, so the list can be shorter
        // than the page the server sent.
        return requestExecutor.handleListCall(api.getGiveaways(page, pageSize), requestConfig)
            .map { list ->
                list.mapNotNull { giveaway ->
                    giveawayMapper.toNftGiveaway(giveaway)
                }
            }
    }

    override fun participate(
        giveawayId: Long,
        conditions: List<NftGiveawayParticipateCondition>,
    ): Result2<SimpleRestDto> {
        val request = GiveawayParticipationDto(
            conditions.map { condition ->
                with(conditionConverter) {
                    NftGiveawayParticipateConditionDto(
                        name = condition.name,
                        type = when (condition.type) {
                            NftGiveawayParticipateConditionType.Text -> "text"
                            NftGiveawayParticipateConditionType.Link -> "link"
                        },
                        value = condition.value,
                    )
                }
            }
        )
        // The participation result, errors included, is passed back exactly as CallResultHandler
        // produced it.
        return requestExecutor.handleCall(
            api.participate(
                giveawayId,
                request
            ),
            requestConfig
        )
    }
}
