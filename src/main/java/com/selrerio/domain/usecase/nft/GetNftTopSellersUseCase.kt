/*
 * Fetches top NFT sellers from the repository using the query and limit in the params, and returns
 * the list that getOrThrow unwraps from the result.
 */
package com.selrerio.domain.usecase.nft

import com.selrerio.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher
import repository.NftRepository
import params.NftTopSellersParams
import com.selrerio.model.NftTrader
import result.getOrThrow

/**
 * Mirrors the top-buyers use case, but calls getTopSellers.
 */
class GetNftTopSellersUseCase(
    dispatcher: CoroutineDispatcher,
    private val repository: NftRepository
) : UseCase<NftTopSellersParams, List<NftTrader>>(dispatcher) {

    /**
     * Query is passed before limit, as for top buyers.
     */
    public override suspend fun execute(params: NftTopSellersParams) =
        repository.getTopSellers(params.query, params.limit).getOrThrow()

}
