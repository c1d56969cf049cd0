/*
 * Turns one of three repositories into a Result2 flow, with the call picked by the constructor
 * used. The NFT repository gives top sellers for a SellerRequest's period. The project repository
 * gives projects for an UpcomingRequest. The collection repository gives the rarity sort for a
 * SortTypeUseCase. The params passed to invoke must match the mode's request type, or createFlow
 * throws ClassCastException.
 */
package repository

import app.nft.remote.NftCollectionRepository
import com.selrerio.domain.FlowUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import app.util.toResultFlow
import nft.NftProjectRepository
import nftflow.SellerRequest
import nftflow.UpcomingRequest
import rarityfilter.SortTypeUseCase
import com.selrerio.model.RaritySortType
import result.Result2

// The constructor used decides which repository the flow is read from.
open class FlowRepository : FlowUseCase<Any, Any> {
    /**
     * 0 for NFT, 1 for project, 2 for collection. It is set once by the constructor and read only
     * by createFlow.
     */
    private val mode: Int
    private val repository: Any

    constructor(dispatcher: CoroutineDispatcher, nftRepository: NftRepository) : super(dispatcher) {
        mode = 0
        repository = nftRepository
    }

    constructor(dispatcher: CoroutineDispatcher, projectRepository: NftProjectRepository) : super(dispatcher) {
        mode = 1
        repository = projectRepository
    }

    constructor(dispatcher: CoroutineDispatcher, collectionRepository: NftCollectionRepository) : super(dispatcher) {
        mode = 2
        repository = collectionRepository
    }

    override fun createFlow(params: Any): Flow<Result2<Any>> = when (mode) {
        0 -> (repository as NftRepository).observeTopSellers((params as SellerRequest).query)
        1 -> {
            // The cast only checks the request's type; the request carries no data.
            params as UpcomingRequest
            (repository as NftProjectRepository).getProjects()
        }
        else -> {
            // Same type check. loadAndSave reaches this branch only on an instance built with a
            // collection repository.
            params as SortTypeUseCase
            (repository as NftCollectionRepository).getSortType()
        }
    }.toResultFlow()

    /** The chosen rarity sort, from the collection repository's constructor. */
    @Suppress("UNCHECKED_CAST")
    fun loadAndSave(request: SortTypeUseCase): Flow<Result2<RaritySortType>> =
        invoke(request) as Flow<Result2<RaritySortType>>
}
