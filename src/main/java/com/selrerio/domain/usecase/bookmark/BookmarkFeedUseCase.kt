/*
 * Saves a bookmarked copy of the feed before sending the bookmark request, then removes it again
 * if that request returns no value.
 */
package com.selrerio.domain.usecase.bookmark

import app.feed.FeedHolder
import app.bookmark.repository.BookmarkRepository
import com.selrerio.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher
import result.getOrThrow
import result.hasValue

open class BookmarkFeedUseCase(
    dispatcher: CoroutineDispatcher,
    private val bookmarkRepository: BookmarkRepository,
) : UseCase<FeedHolder, Unit>(dispatcher) {

    override suspend fun execute(params: FeedHolder) {
        // Update the stored feed first; undo it if the request fails.
        bookmarkRepository.saveBookmark(params.feed.let { it.copy(isBookmark = true) })

        val result = bookmarkRepository.bookmarkFeed(params.feed)
        // The rollback runs before getOrThrow, so the stored feed is restored before the caller
        // sees the error.
        if (!result.hasValue()) {
            bookmarkRepository.removeBookmark(params.feed)
        }
        result.getOrThrow()
    }
}
