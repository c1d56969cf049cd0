/*
 * Keeps favorite publisher ids in the shared PublisherFavoritesCache map, where a stored id maps
 * to true and removal deletes the key. The map is emptied whenever the delegated token flow emits,
 * and observers read it through observeFavorites.
 */
package com.selrerio.data.repository.publisher.datasource

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import logging.LogHelper
import domain.TokenDelegate
import publisher.PublisherFavoritesCache
import publisher.PublisherLocalSource

class LocalPublisherDataSourceImpl(
    scope: CoroutineScope,
    private val dataSource: TokenDelegate
) : PublisherLocalSource, TokenDelegate by dataSource {


    init {
        // Reset the favorites cache on every emission of the selected publisher id
        scope.launch {
                // This collection lasts as long as the passed scope, and the first value the flow
                // emits also clears the cache.
                tokenFlow().collectLatest {
                    PublisherFavoritesCache.favorites.value = emptyMap()
                    LogHelper.log("Clear cache")
                }
        }
    }


    override fun observeFavorites(): Flow<Map<Long, Boolean>>
        = PublisherFavoritesCache.favorites

    override suspend fun removeFavorite(id: Long) {
        val mutableMap = PublisherFavoritesCache.favorites.value.toMutableMap()
        mutableMap.remove(id)
        PublisherFavoritesCache.favorites.value = mutableMap
    }

    override suspend fun addFavorite(id: Long) {
        // A copied map is written back rather than mutated in place, so the stored value is
        // replaced as a whole; adding an id already present leaves it true.
        val mutableMap = PublisherFavoritesCache.favorites.value.toMutableMap()
        mutableMap[id] = true
        PublisherFavoritesCache.favorites.value = mutableMap
    }

}
