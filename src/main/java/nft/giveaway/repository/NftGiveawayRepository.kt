/*
 * Declares giveaway operations: a paged list fetch, a fetch by id, and participation with
 * fulfilled conditions, each wrapped in Result2.
 */
package nft.giveaway.repository

import result.Result2
import com.selrerio.data.model.dto.SimpleRestDto
import com.selrerio.model.NftGiveaway
import com.selrerio.model.NftGiveawayParticipateCondition

interface NftGiveawayRepository {
    fun getGiveaways(
        page: Int,
        pageSize: Int,
    ): Result2<List<NftGiveaway>>

    fun getGiveaway(id: Long): Result2<NftGiveaway>

    fun participate(
        giveawayId: Long,
        fulfilledConditions: List<NftGiveawayParticipateCondition>,
    ): Result2<SimpleRestDto>
}
