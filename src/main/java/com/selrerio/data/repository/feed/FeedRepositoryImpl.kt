/*
 * Fetches feed lists from the remote source and, for paged category requests, also writes the
 * loaded items into the local store whose flows observeFeedTypes exposes by key. The local store
 * files them under the category's string, so an observer sees them only when its tag equals that
 * string. getFeedList always returns the remote result unchanged.
 */
package com.selrerio.data.repository.feed

import com.selrerio.model.Category
import com.selrerio.model.FeedType
import app.feed2.FeedPreferences
import app.feed2.FeedRemote
import result.getValueOrNull
import feed.FeedRepository
import logging.LogHelper
import result.Result2

class FeedRepositoryImpl(
    private val remoteDataSource: FeedRemote,
    private val localDataSource: FeedPreferences
) : FeedRepository {

    override fun observeFeedTypes(tag: String) =
        localDataSource.observeFeedTypes(tag)

    override suspend fun getFeedList(
        refresh: Boolean,
        filter: String?,
        tag: String?,
        page: Int,
        usePageCount: Boolean,
        category: Category?
    ): Result2<List<FeedType>> {
        LogHelper.log("category = $category")
        val result = remoteDataSource.getFeedList(refresh, filter, tag, page, usePageCount, category)
        // Only paged results of a category are stored locally
        if (!usePageCount || category == null) {
            return result
        }
        // A failed result has no value, so it is returned without touching the local store.
        val feedTypes = result.getValueOrNull() ?: return result
        LogHelper.log("category = $category with result size = ${feedTypes.size}")
        // With refresh the stored list for this category is replaced; otherwise the new items are
        // merged into it.
        localDataSource.insertFeed(feedTypes, refresh, category)
        return result
    }
}
