package com.selrerio.data.repository.bookmark.datasource

import bookmarksource.LocalBookmarkDataSource
import com.selrerio.model.Feed
import domain.BookmarkState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.LogHelper
import domain.TokenDelegate

/**
 * Bookmark changes made on this device, keyed by feed id. The whole map is dropped each time the
 * token emits.
 */
internal class LocalBookmarkDataSourceImpl(
    scope: CoroutineScope,
    private val delegate: TokenDelegate
) : LocalBookmarkDataSource, TokenDelegate by delegate {
    private val cache = MutableStateFlow(emptyMap<Long, BookmarkState>())

    init {
        // Reset the cached bookmark states on every new token emission.
        scope.launch {
            tokenFlow().collectLatest {
                cache.value = emptyMap()
                LogHelper.log("Clear cache")
            }
        }
    }

    override suspend fun insertBookmark(feed: Feed) {
        LogHelper.log("insert bookmark $feed")
        // Edit a copy so the published map is never mutated; update swaps the new map in atomically (several rows'
        // bookmarks are saved at once on the use cases' dispatcher) and makes the StateFlow emit.
        cache.update { map ->
            val current = map.toMutableMap()
            // Removing first moves the entry to the end of the insertion order, so the latest change
            // iterates last.
            current.remove(feed.id)
            current[feed.id] = BookmarkState.Added(feed)
            current
        }
    }

    override suspend fun deleteBookmark(feed: Feed) {
        LogHelper.log("delete bookmark $feed")
        cache.update { map ->
            val current = map.toMutableMap()
            current.remove(feed.id)
            current[feed.id] = BookmarkState.Removed(feed)
            current
        }
    }

    override fun observeBookmarks(): Flow<Map<Long, BookmarkState>> = cache
}
