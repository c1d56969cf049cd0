package app.bookmark.repository

import com.selrerio.data.model.dto.SimpleRestDto
import com.selrerio.model.Feed
import domain.BookmarkState
import result.Result2
import kotlinx.coroutines.flow.Flow

/**
 * Remote bookmark calls return a Result2; the local save, remove and observe calls do not.
 */
interface BookmarkRepository {
    suspend fun loadFeeds(offset: Int, limit: Int, forceRefresh: Boolean): Result2<List<Feed>>

    suspend fun bookmarkFeed(feed: Feed): Result2<SimpleRestDto>
    suspend fun unbookmarkFeed(feed: Feed): Result2<SimpleRestDto>

    suspend fun saveBookmark(feed: Feed)
    suspend fun removeBookmark(feed: Feed)
    /**
     * Emits bookmark states keyed by a Long.
     */
    fun observeBookmarks(): Flow<Map<Long, BookmarkState>>
}
