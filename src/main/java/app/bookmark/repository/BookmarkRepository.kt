package app.bookmark.repository

import com.selrerio.data.model.dto.SimpleRestDto
import com.selrerio.model.Feed
import data.BookmarkState
import data.DataResult
import flow.DataFlow

/**
 * Remote bookmark calls return a DataResult; the local save, remove and observe calls do not.
 */
interface BookmarkRepository {
    suspend fun loadFeeds(offset: Int, limit: Int, forceRefresh: Boolean): DataResult<List<Feed>>

    suspend fun bookmarkFeed(feed: Feed): DataResult<SimpleRestDto>
    suspend fun unbookmarkFeed(feed: Feed): DataResult<SimpleRestDto>

    suspend fun saveBookmark(feed: Feed)
    suspend fun removeBookmark(feed: Feed)
    /**
     * Emits bookmark states keyed by a Long.
     */
    fun observeBookmarks(): DataFlow<Map<Long, BookmarkState>>
}
