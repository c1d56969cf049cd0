/*
 * Searches NFT collections by the request's query string through the repository and returns the
 * list of search results, unwrapped with getOrThrow.
 */
package com.selrerio.domain.usecase.nft.rarity

import com.selrerio.domain.UseCase
import com.selrerio.model.NftCollectionSearchResult
import kotlinx.coroutines.CoroutineDispatcher
import app.nft.remote.NftCollectionRepository
import nftrequest.SearchRequest
import result.getOrThrow

open class SearchNftCollectionUseCase(
    dispatcher: CoroutineDispatcher,
    private val repository: NftCollectionRepository,
) : UseCase<SearchRequest, List<NftCollectionSearchResult>>(
    context = dispatcher,
) {
    override suspend fun execute(parameter: SearchRequest): List<NftCollectionSearchResult> {
        // The query is passed on unchanged, with no trimming or empty check at this level.
        return repository.searchCollections(parameter.query).getOrThrow()
    }
}
