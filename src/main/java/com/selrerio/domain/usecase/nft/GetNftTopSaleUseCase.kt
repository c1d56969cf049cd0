package com.selrerio.domain.usecase.nft

import com.selrerio.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher
import nftstats.NftStatsRepository
import params.NftTopSaleParams
import app.util.AndroidUtils

class GetNftTopSaleUseCase(
    dispatcher: CoroutineDispatcher,
    private val repository: NftStatsRepository
) : UseCase<NftTopSaleMetadata, NftTopSaleParams, Unit>(dispatcher) {

    /**
     * Only the query is forwarded, so there is no paging, and the inferred return must fit
     * NftTopSaleMetadata.
     */
    public override suspend fun execute(params: NftTopSaleParams) =
        AndroidUtils.getOrThrow(repository.fetchTopSale(params.query))
}
