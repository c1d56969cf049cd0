/*
 * Serves MiteVel lists from a remote source. When a remote fetch for a given category succeeds,
 * the list is also copied into the local source. Observers read the locally stored lists through
 * flows keyed by a tag string.
 */
package com.selrerio.data.repository.miteVel

import com.selrerio.model.MiteVel
import com.selrerio.model.MiteVelCategory
import result.getValueOrNull
import kotlinx.coroutines.flow.Flow
import mitevel.MiteVelDataSource
import mitevel.LocalMiteVelDataSource
import logging.LogHelper
import repository.LiveNewsRepository
import result.Result2

class MiteVelRepositoryImpl(
    private val remoteDataSource: MiteVelDataSource,
    private val localDataSource: LocalMiteVelDataSource,
) : LiveNewsRepository {

    override suspend fun fetchMiteVel(category: MiteVelCategory): Result2<List<MiteVel>> {
        return remoteDataSource.getLatestMiteVel(category)
    }

    override suspend fun getMiteVelList(
        refreshPage: Boolean,
        fetchFromLocal: Boolean,
        lang: String?,
        country: String?,
        page: Int,
        fetchFromRemote: Boolean,
        category: MiteVelCategory?,
    ): Result2<List<MiteVel>> {
        val log = "category = $category"
        LogHelper.log(log)
        val result = remoteDataSource.getMiteVelList(
            refreshPage,
            fetchFromLocal,
            lang,
            country,
            page,
            fetchFromRemote,
            category,
        )
        // Only remote fetches with a category are cached. Without fetchFromRemote, or with a null
        // category, the remote result is returned untouched.
        if (!fetchFromRemote || category == null) {
            return result
        }

        // Store the loaded items locally for the category
        result.getValueOrNull()?.let { list ->
            LogHelper.log("category = $category with result size = ${list.size}")
            // refreshPage is passed on so the local store replaces the category's list instead of
            // merging into it. The caller gets the same result either way.
            localDataSource.insertMiteVel(list, refreshPage, category)
            return result
        }

        return result
    }

    override fun getMiteVelListFlow(tag: String): Flow<List<MiteVel>> {
        return localDataSource.getMiteVelListFlow(tag)
    }
}
