package com.selrerio.domain.usecase.feed

import com.selrerio.domain.UseCase
import com.selrerio.model.FeedType
import app.domain.usecase.FeedFilter
import feed.FeedRepository
import kotlinx.coroutines.CoroutineDispatcher
import result.getOrThrow

class GetFeedUseCase(
    dispatcher: CoroutineDispatcher,
    val feedRepository: FeedRepository
) : UseCase<FeedFilter, List<FeedType>>(dispatcher) {
    override suspend fun execute(parameters: FeedFilter): List<FeedType> {
        // The filter's fields are getFeedList's arguments in order (refresh, filter, tag, page,
        // usePageCount, category). Every field is forwarded unchanged, including nulls.
        return feedRepository.getFeedList(
            parameters.ownedOnly,
            parameters.query,
            parameters.cursor,
            parameters.limit,
            parameters.featured,
            parameters.category
        ).getOrThrow()
    }
}
