package com.selrerio.domain.usecase.nft

import com.selrerio.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher
import nftstats.NftStatsRepository
import params.NftTopSellersParams
import app.util.AndroidUtils

class GetNftTopSellersUseCase(
    dispatcher: CoroutineDispatcher,
    private val repository: NftStatsRepository
) : UseCase<NftTopSellersMetaData, NftTopSellersParams, Unit>(dispatcher) {

    /**
     * Query is passed before page, as for top buyers, and the inferred return must fit
     * NftTopSellersMetaData.
     */
    public override suspend fun execute(params: NftTopSellersParams) =
        AndroidUtils.getOrThrow(repository.fetchTopSellers(params.query, params.page))

}
