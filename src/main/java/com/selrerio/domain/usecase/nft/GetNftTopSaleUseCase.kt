/*
 * Fetches top NFT sales for a query from the repository and unwraps the result with getOrThrow, so
 * the use case yields a plain List<Nft>.
 */
package com.selrerio.domain.usecase.nft

import com.selrerio.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher
import repository.NftRepository
import params.NftTopSaleParams
import com.selrerio.model.Nft
import result.getOrThrow

class GetNftTopSaleUseCase(
    dispatcher: CoroutineDispatcher,
    private val repository: NftRepository
) : UseCase<NftTopSaleParams, List<Nft>>(dispatcher) {

    /**
     * Only the query is forwarded, so there is no paging.
     */
    public override suspend fun execute(params: NftTopSaleParams) =
        repository.getTopSales(params.query).getOrThrow()
}
