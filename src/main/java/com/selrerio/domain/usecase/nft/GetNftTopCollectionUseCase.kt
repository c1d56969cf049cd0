/*
 * Fetches top NFT collections for the query in the params and returns them as an unwrapped list.
 */
package com.selrerio.domain.usecase.nft

import com.selrerio.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher
import repository.NftRepository
import params.NftTopCollectionParams
import com.selrerio.model.NftCollection
import result.getOrThrow

class GetNftTopCollectionUseCase(
    dispatcher: CoroutineDispatcher,
    private val repository: NftRepository
) : UseCase<NftTopCollectionParams, List<NftCollection>>(dispatcher) {

    /**
     * Only the query is passed on, so the number of collections returned is left to the
     * repository.
     */
    public override suspend fun execute(params: NftTopCollectionParams) =
        repository.getTopCollections(params.query).getOrThrow()
}
