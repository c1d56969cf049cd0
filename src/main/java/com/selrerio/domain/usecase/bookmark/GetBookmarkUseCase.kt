/*
 * Loads a page of bookmarked feeds only when a current user exists, reading the first emission of
 * the user flow as a one-time check.
 */
package com.selrerio.domain.usecase.bookmark

import app.feed.PagingState
import app.bookmark.repository.BookmarkRepository
import com.selrerio.domain.UseCase
import com.selrerio.model.Feed
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.CoroutineDispatcher
import result.getOrThrow
import repository.UserRepository

class GetBookmarkUseCase(
    dispatcher: CoroutineDispatcher,
    private val bookmarkRepository: BookmarkRepository,
    private val userRepository: UserRepository,
) : UseCase<PagingState, List<Feed>>(dispatcher) {

    override suspend fun execute(params: PagingState): List<Feed> {
        // A null first value and a flow that completes empty both return the empty list without
        // calling the repository.
        return if (userRepository.observeCurrentUser().firstOrNull() != null) {
            bookmarkRepository.loadFeeds(params.pageIndex, params.pageSize, params.hasMore)
                .getOrThrow()
        } else {
            emptyList()
        }
    }
}
