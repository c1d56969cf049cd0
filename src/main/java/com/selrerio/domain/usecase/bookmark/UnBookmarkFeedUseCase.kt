package com.selrerio.domain.usecase.bookmark

import app.feed.FeedContainer
import app.bookmark.repository.BookmarkRepository
import com.selrerio.domain.UseCase
import kotlinx.coroutines.CoroutineDispatcher
import result.getOrThrow
import result.hasValue

open class UnBookmarkFeedUseCase(
    dispatcher: CoroutineDispatcher,
    private val bookmarkRepository: BookmarkRepository,
) : UseCase<FeedContainer, Unit>(dispatcher) {

    override suspend fun execute(params: FeedContainer) {
        // Update the stored feed first; undo it if the request fails.
        bookmarkRepository.removeBookmark(params.feed.let { it.copy(isBookmark = false) })

        val result = bookmarkRepository.unbookmarkFeed(params.feed)
        // On failure the removal is undone before getOrThrow rethrows, so the stored feed is
        // reverted before the caller sees the error.
        if (!result.hasValue()) {
            bookmarkRepository.saveBookmark(params.feed)
        }
        result.getOrThrow()
    }
}
