package com.selrerio.domain.usecase.nft

import com.selrerio.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher
import nftstats.NftStatsRepository
import params.NftTopCollectionParams
import app.util.AndroidUtils

class GetNftTopCollectionUseCase(
    dispatcher: CoroutineDispatcher,
    private val repository: NftStatsRepository
) : UseCase<NftTopCollectionMetadata, NftTopCollectionParams, Unit>(dispatcher) {

    /**
     * Unlike top buyers and sellers, this request is not paged, so only the query is forwarded.
     */
    public override suspend fun execute(params: NftTopCollectionParams) =
        AndroidUtils.getOrThrow(repository.fetchTopCollection(params.query))
}
