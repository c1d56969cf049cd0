/*
 * Builds a Result2 flow from one of two repositories, chosen by the constructor used. The NFT
 * repository gives top sales for a SaleRequest's period. The collection repository gives the
 * selected traits for a TraitsRequest. createFlow casts params to the mode's request type, so a
 * mismatched request throws ClassCastException.
 */
package sale

import app.nft.remote.NftCollectionRepository
import com.selrerio.domain.FlowUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import app.util.toResultFlow
import nftflow.SaleRequest
import rarityfilter.TraitsRequest
import repository.NftRepository
import result.Result2

// The constructor used decides which repository the flow is read from.
open class SaleRepository : FlowUseCase<Any, Any> {
    /**
     * 0 for the NFT repository, 1 for the collection one. It is fixed by the constructor and read
     * only by createFlow.
     */
    private val mode: Int
    private val repository: Any

    constructor(dispatcher: CoroutineDispatcher, nftRepository: NftRepository) : super(dispatcher) {
        mode = 0
        repository = nftRepository
    }

    constructor(dispatcher: CoroutineDispatcher, collectionRepository: NftCollectionRepository) : super(dispatcher) {
        mode = 1
        repository = collectionRepository
    }

    override fun createFlow(params: Any): Flow<Result2<Any>> = when (mode) {
        0 -> (repository as NftRepository).observeTopSales((params as SaleRequest).query)
        else -> {
            // The cast only checks the request's type; the request holds no data.
            params as TraitsRequest
            (repository as NftCollectionRepository).getSelectedTraits()
        }
    }.toResultFlow()

    /** The selected values per trait type, from the collection repository's constructor. */
    @Suppress("UNCHECKED_CAST")
    fun loadAndSave(request: TraitsRequest): Flow<Result2<Map<String, List<String>>>> =
        invoke(request) as Flow<Result2<Map<String, List<String>>>>
}
