/*
 * Implements BookmarkRepository by passing each call straight to one data source. Load, bookmark
 * and unbookmark go to the remote source, and its Result2 comes back unchanged. Save, remove and
 * observe go to the local source. No method touches both sources, so the caller must keep them in
 * step, for example by calling saveBookmark after a successful bookmarkFeed.
 */
package app.bookmark.repository

import com.selrerio.data.model.dto.SimpleRestDto
import com.selrerio.model.Feed
import domain.BookmarkState
import result.Result2
import bookmarksource.LocalBookmarkDataSource
import bookmarksource.RemoteBookmarkDataSource
import kotlinx.coroutines.flow.Flow

class BookmarkRepositoryImpl(
    private val remoteDataSource: RemoteBookmarkDataSource,
    private val localDataSource: LocalBookmarkDataSource,
) : BookmarkRepository {

    override suspend fun loadFeeds(
        offset: Int,
        limit: Int,
        forceRefresh: Boolean,
    ): Result2<List<Feed>> {
        return remoteDataSource.getBookmarks(offset, limit)
    }

    /**
     * Only the server is updated here, so observeBookmarks will not reflect this feed until
     * saveBookmark is called.
     */
    override suspend fun bookmarkFeed(feed: Feed): Result2<SimpleRestDto> {
        return remoteDataSource.addBookmark(feed)
    }

    override suspend fun unbookmarkFeed(feed: Feed): Result2<SimpleRestDto> {
        return remoteDataSource.deleteBookmark(feed)
    }

    override suspend fun saveBookmark(feed: Feed) {
        localDataSource.insertBookmark(feed)
    }

    override suspend fun removeBookmark(feed: Feed) {
        localDataSource.deleteBookmark(feed)
    }

    /**
     * Observers see only what the local source stores, not the server's state.
     */
    override fun observeBookmarks(): Flow<Map<Long, BookmarkState>> {
        return localDataSource.observeBookmarks()
    }
}
