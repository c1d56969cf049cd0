/*
 * One FlowUseCase class serves two sources. The constructor that is called picks the kind and
 * stores the matching repository. createFlow then branches on that kind and turns the chosen
 * repository's stream into a Result2 flow through toResultFlow.
 */
package app.feed

import app.bookmark.repository.BookmarkRepository
import app.buyer.BuyerRequest
import repository.NftRepository
import app.util.toResultFlow
import result.Result2
import com.selrerio.domain.FlowUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class ParameterizedFlowUseCase : FlowUseCase<Any, Any> {

    // 0: observes the bookmarks, 1: queries the NFT repository
    private val kind: Int
    private val repository: Any

    constructor(dispatcher: CoroutineDispatcher, bookmarkRepository: BookmarkRepository) : super(dispatcher) {
        kind = 0
        repository = bookmarkRepository
    }

    override fun createFlow(parameters: Any): Flow<Result2<Any>> = when (kind) {
        0 -> {
            // This cast only checks the argument type: a wrong type throws ClassCastException, and
            // the bookmark stream itself takes no parameters.
            parameters as BookmarksParameter
            (repository as BookmarkRepository).observeBookmarks().toResultFlow()
        }
        else -> {
            // Any kind other than 0 lands here, and only the request's query is passed on to the
            // top-buyers stream.
            val request = parameters as BuyerRequest
            (repository as NftRepository).observeTopBuyers(request.query).toResultFlow()
        }
    }

    constructor(dispatcher: CoroutineDispatcher, nftRepository: NftRepository) : super(dispatcher) {
        kind = 1
        repository = nftRepository
    }
}
