/*
 * Keeps an in-memory StateFlow of feed lists per string key, shared by readers and writers and
 * created on first use by either. Observing a key before any insert yields an empty list, then
 * each later insert for that key.
 */
package com.selrerio.data.repository.feed.datasource

import com.selrerio.model.Category
import com.selrerio.model.FeedType
import app.feed2.FeedPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import logging.LogHelper

class LocalFeedDataSourceImpl : FeedPreferences {

    /**
     * Reads use the caller's tag as key, writes use the category's string.
     */
    private val feedFlows = mutableMapOf<String, MutableStateFlow<List<FeedType>>>()

    override fun observeFeedTypes(tag: String): Flow<List<FeedType>> {
        return getOrCreateFlow(tag)
    }

    // Local cache of feeds
    override suspend fun insertFeed(feeds: List<FeedType>, refresh: Boolean, category: Category) {
        val feedFlow = getOrCreateFlow(category.toString())
        // A LinkedHashSet keeps insertion order and drops items equal to ones already present. For
        // example, a stored [a, b] plus new [b, c] becomes [a, b, c]; with refresh it becomes [b,
        // c].
        val feedTypes = if (refresh)
            mutableSetOf() else
            feedFlow.first().toMutableSet()
        feedTypes += feeds
        LogHelper.log("insertFeed list $refresh category $category ${feedTypes.size} feedlistflow $feedFlow")
        feedFlow.value = feedTypes.toList()
    }

    /**
     * The same flow instance is returned for a key, so collectors started earlier receive later
     * inserts.
     */
    private fun getOrCreateFlow(key: String): MutableStateFlow<List<FeedType>> {
        var result = feedFlows[key]
        if (result == null) {
            result = MutableStateFlow(emptyList())
            LogHelper.log("get flow")
            feedFlows[key] = result
        }
        return result
    }
}
