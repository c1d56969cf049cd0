/*
 * Fetches a list of collection search results from the repository's getCollections call and
 * unwraps it with getOrThrow, returning the list as the repository produced it.
 */
package com.selrerio.domain.usecase.nft.rarity

import com.selrerio.domain.UseCase
import com.selrerio.model.NftCollectionSearchResult
import kotlinx.coroutines.CoroutineDispatcher
import app.nft.remote.NftCollectionRepository
import nftrequest.DefaultRarityRequest
import result.getOrThrow

/**
 * The dispatcher is handed to the UseCase base as its context rather than stored here.
 */
open class GetRecentlyAddedNftCollectionUseCase(
    dispatcher: CoroutineDispatcher,
    private val repository: NftCollectionRepository,
) : UseCase<DefaultRarityRequest, List<NftCollectionSearchResult>>(
    context = dispatcher,
) {
    override suspend fun execute(parameter: DefaultRarityRequest): List<NftCollectionSearchResult> {
        return repository.getCollections().getOrThrow()
    }
}
