package com.selrerio.domain.usecase.nft

import com.selrerio.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher
import nftstats.NftStatsRepository
import params.NftTopBuyersParams
import app.util.AndroidUtils

class GetNftTopBuyersUseCase(
    dispatcher: CoroutineDispatcher,
    private val repository: NftStatsRepository
) : UseCase<NftTopBuyersMetadata, NftTopBuyersParams, Unit>(dispatcher) {

    /**
     * Query and page are forwarded in that order, and getOrThrow's result must fit
     * NftTopBuyersMetadata.
     */
    public override suspend fun execute(params: NftTopBuyersParams) =
        AndroidUtils.getOrThrow(repository.fetchTopBuyers(params.query, params.page))
}
