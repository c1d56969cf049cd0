package com.selrerio.domain.usecase.bookmark

import app.feed.FeedHolder
import app.bookmark.repository.BookmarkRepository
import com.selrerio.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher
import results.getOrThrow
import results.hasValue

open class BookmarkFeedUseCase(
    dispatcher: CoroutineDispatcher,
    private val bookmarkRepository: BookmarkRepository,
) : UseCase<FeedHolder, Unit>(dispatcher) {

    override suspend fun execute(params: FeedHolder) {
        // Update the stored feed first; undo it if the request fails.
        bookmarkRepository.removeBookmark(params.feed.let { it.copy(bookmarked = true) })

        val result = bookmarkRepository.unbookmarkFeed(params.feed)
        // The rollback runs only when the result holds no value; getOrThrow afterwards still
        // rethrows, so callers see the failure after the stored feed is restored.
        if (!result.hasValue()) {
            bookmarkRepository.saveBookmark(params.feed)
        }
        result.getOrThrow()
    }
}
