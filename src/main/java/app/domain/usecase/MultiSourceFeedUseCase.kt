/*
 * A flow use case that reads one of three repositories: feed types for a tag, top collections for
 * a slug, or trait counts. mode records which constructor ran, as 0, 1 or 2. createFlow switches
 * on mode, casts both the parameters and the repository back to their types, and wraps the
 * repository's flow with toResultFlow.
 */
package app.domain.usecase

import app.nft.remote.NftCollectionRepository
import collection.SlugParameters
import com.selrerio.domain.FlowUseCase
import result.Result2
import feed.FeedRepository
import kotlinx.coroutines.flow.Flow
import app.util.toResultFlow
import kotlinx.coroutines.CoroutineDispatcher
import repository.NftRepository
import traits.TraitCountParameters

// The constructor used decides which repository the flow is read from.
open class MultiSourceFeedUseCase : FlowUseCase<Any, Any> {
    @JvmField
    val mode: Int

    @JvmField
    val repository: Any

    constructor(dispatcher: CoroutineDispatcher, feedRepository: FeedRepository) : super(dispatcher) {
        mode = 0
        repository = feedRepository
    }

    constructor(dispatcher: CoroutineDispatcher, nftRepository: NftRepository) : super(dispatcher) {
        mode = 1
        repository = nftRepository
    }

    constructor(dispatcher: CoroutineDispatcher, repository: NftCollectionRepository) : super(dispatcher) {
        mode = 2
        this.repository = repository
    }

    override fun createFlow(parameters: Any): Flow<Result2<Any>> {
        return when (mode) {
            0 -> {
                // The parameters must match the mode. Passing SlugParameters to a mode 0 instance
                // makes this cast throw ClassCastException.
                val tag = (parameters as TagParameters).tag
                (repository as FeedRepository).observeFeedTypes(tag).toResultFlow()
            }
            1 -> {
                val slug = (parameters as SlugParameters).slug
                (repository as NftRepository).observeTopCollections(slug).toResultFlow()
            }
            else -> {
                // This cast only checks the type. Nothing from the parameters is passed to
                // getTraitCounts.
                parameters as TraitCountParameters
                (repository as NftCollectionRepository).getTraitCounts().toResultFlow()
            }
        }
    }
}
