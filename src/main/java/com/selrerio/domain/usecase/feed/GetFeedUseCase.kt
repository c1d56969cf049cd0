package com.selrerio.domain.usecase.feed

import com.selrerio.domain.UseCase
import com.selrerio.model.FeedType
import app.domain.usecase.FeedFilter
import feedrepository.FeedRepository
import kotlinx.coroutines.CoroutineDispatcher
import results.getOrThrow

class GetFeedUseCase(
    dispatcher: CoroutineDispatcher,
    val feedRepository: FeedRepository
) : UseCase<FeedFilter, List<FeedType>?>(dispatcher) {
    override suspend fun execute(parameters: FeedFilter): List<FeedType>? {
        // Named arguments keep this call independent of parameter order. Every filter field is
        // forwarded unchanged, including nulls.
        return feedRepository.getFeed(
            ownedOnly = parameters.ownedOnly,
            query = parameters.query,
            cursor = parameters.cursor,
            limit = parameters.limit,
            featured = parameters.featured,
            category = parameters.category
        ).getOrThrow()
    }
}
