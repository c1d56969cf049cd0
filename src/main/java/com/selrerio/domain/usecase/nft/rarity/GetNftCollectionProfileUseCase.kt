/*
 * Fetches one NFT collection by the request's slug from the repository and unwraps the returned
 * result with getOrThrow.
 */
package com.selrerio.domain.usecase.nft.rarity

import com.selrerio.domain.UseCase
import com.selrerio.model.NftCollection
import kotlinx.coroutines.CoroutineDispatcher
import app.nft.remote.NftCollectionRepository
import nftrequest.CollectionProfileRequest
import result.getOrThrow

/**
 * Only the repository is kept as a field; the dispatcher goes straight to the UseCase base as its
 * context.
 */
open class GetNftCollectionProfileUseCase(
    dispatcher: CoroutineDispatcher,
    private val repository: NftCollectionRepository,
) : UseCase<CollectionProfileRequest, NftCollection>(
    context = dispatcher,
) {
    override suspend fun execute(parameter: CollectionProfileRequest): NftCollection {
        return repository.loadCollection(parameter.slug).getOrThrow()
    }
}
