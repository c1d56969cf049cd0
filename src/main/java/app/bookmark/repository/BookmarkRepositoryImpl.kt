package app.bookmark.repository

import com.selrerio.data.model.dto.SimpleRestDto
import com.selrerio.model.Feed
import data.BookmarkState
import result.Result2
import datasource.BookmarkLocalDataSource
import datasource.BookmarkRemoteDataSource
import flow.DataFlow

class BookmarkRepositoryImpl(
    private val remoteDataSource: BookmarkRemoteDataSource,
    private val localDataSource: BookmarkLocalDataSource,
) : BookmarkRepository {

    override suspend fun loadFeeds(
        offset: Int,
        limit: Int,
        forceRefresh: Boolean,
    ): Result2<List<Feed>> {
        // Bookmarks are always loaded from the remote source; the local store is not read here.
        return remoteDataSource.loadBookmarks(offset, limit)
    }

    /**
     * Only the remote source is called; local state changes only through saveBookmark and
     * removeBookmark.
     */
    override suspend fun bookmarkFeed(feed: Feed): Result2<SimpleRestDto> {
        return remoteDataSource.bookmark(feed)
    }

    override suspend fun unbookmarkFeed(feed: Feed): Result2<SimpleRestDto> {
        return remoteDataSource.unbookmark(feed)
    }

    override suspend fun saveBookmark(feed: Feed) {
        localDataSource.save(feed)
    }

    override suspend fun removeBookmark(feed: Feed) {
        localDataSource.remove(feed)
    }

    /**
     * Observers see only the local store, so a remote change shows up after saveBookmark or
     * removeBookmark runs.
     */
    override fun observeBookmarks(): DataFlow<Map<Long, BookmarkState>> {
        return localDataSource.observe()
    }
}
