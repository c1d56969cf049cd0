/*
 * Calls the bookmark endpoints of BookmarkApi and wraps each response in a Result2 through
 * CallResultHandler, passing the ErrorMapper held in the field named dispatcher. Add and delete
 * send only the feed's id and return the server's SimpleRestDto as is.
 */
package com.selrerio.data.repository.bookmark.datasource

import app.bookmark.repository.BookmarkApi
import bookmarksource.RemoteBookmarkDataSource
import com.selrerio.data.model.dto.SimpleRestDto
import com.selrerio.data.repository.bookmark.BookmarkRequestDto
import com.selrerio.model.Feed
import result.Result2
import app.mapper.FeedDtoMapper
import data.network.CallResultHandler
import data.network.ErrorMapper
import result.map

internal class RemoteBookmarkDataSourceImpl(
    private val api: BookmarkApi,
    private val safeCaller: CallResultHandler,
    private val dispatcher: ErrorMapper,
    private val feedMapper: FeedDtoMapper,
) : RemoteBookmarkDataSource {
    override suspend fun deleteBookmark(feed: Feed): Result2<SimpleRestDto> {
        return safeCaller.handleCall(api.deleteBookmark(feed.id), dispatcher)
    }

    override suspend fun addBookmark(feed: Feed): Result2<SimpleRestDto> {
        return safeCaller.handleCall(api.addBookmark(BookmarkRequestDto(feed.id)), dispatcher)
    }

    override suspend fun getBookmarks(page: Int, size: Int): Result2<List<Feed>> {
        return safeCaller.handleListCall(api.getBookmarks(page, size), dispatcher).map {
            // Feeds the mapper cannot build are dropped. Every remaining one is marked as
            // bookmarked because it came from the bookmark list.
            it.mapNotNull { dto -> feedMapper.toFeed(dto) }.map { feed -> feed.copy(isBookmark = true) }
        }
    }
}
