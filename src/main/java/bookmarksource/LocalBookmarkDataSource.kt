/*
 * Contract for local bookmarks: insert or delete one feed, and observe a Long-keyed map of
 * bookmark states.
 */
package bookmarksource

import com.selrerio.model.Feed
import domain.BookmarkState
import kotlinx.coroutines.flow.Flow

interface LocalBookmarkDataSource {
    suspend fun insertBookmark(feed: Feed)
    suspend fun deleteBookmark(feed: Feed)
    fun observeBookmarks(): Flow<Map<Long, BookmarkState>>
}
