/*
 * Contract for the server side of bookmarks: a paged fetch of feeds, and adding or deleting one
 * feed, each returning a Result2.
 */
package bookmarksource

import com.selrerio.data.model.dto.SimpleRestDto
import com.selrerio.model.Feed
import result.Result2

interface RemoteBookmarkDataSource {
    suspend fun getBookmarks(page: Int, size: Int): Result2<List<Feed>>
    suspend fun addBookmark(feed: Feed): Result2<SimpleRestDto>
    suspend fun deleteBookmark(feed: Feed): Result2<SimpleRestDto>
}
