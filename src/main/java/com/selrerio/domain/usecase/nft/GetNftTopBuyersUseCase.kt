/*
 * Fetches top NFT buyers from the repository using the query and limit in the params, and unwraps
 * the result with getOrThrow into a plain list.
 */
package com.selrerio.domain.usecase.nft

import com.selrerio.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher
import repository.NftRepository
import params.NftTopBuyersParams
import com.selrerio.model.NftTrader
import result.getOrThrow

/**
 * The dispatcher is only handed to the UseCase base.
 */
class GetNftTopBuyersUseCase(
    dispatcher: CoroutineDispatcher,
    private val repository: NftRepository
) : UseCase<NftTopBuyersParams, List<NftTrader>>(dispatcher) {

    /**
     * Query and limit are forwarded in that order.
     */
    public override suspend fun execute(params: NftTopBuyersParams) =
        repository.getTopBuyers(params.query, params.limit).getOrThrow()
}
