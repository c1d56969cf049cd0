package com.selrerio.domain.usecase.bookmark

import app.feed.FeedContainer
import app.bookmark.repository.BookmarkRepository
import com.selrerio.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher
import results.getOrThrow
import results.hasValue

open class UnBookmarkFeedUseCase(
    dispatcher: CoroutineDispatcher,
    private val bookmarkRepository: BookmarkRepository,
) : UseCase<FeedContainer, Unit>(dispatcher) {

    override suspend fun execute(params: FeedContainer) {
        // Update the stored feed first; undo it if the request fails.
        bookmarkRepository.saveBookmark(params.feed.let { it.copy(bookmarked = false) })

        val result = bookmarkRepository.bookmarkFeed(params.feed)
        // On failure the saved copy is removed before getOrThrow rethrows, so the stored feed is
        // reverted before the caller sees the error.
        if (!result.hasValue()) {
            bookmarkRepository.removeBookmark(params.feed)
        }
        result.getOrThrow()
    }
}
