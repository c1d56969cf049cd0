/*
 * Fetches feed items and tracks a paging offset per category. Both fetch methods build parameters,
 * run them through api.handleCall with the error mapper, and turn the DTOs into MiteVel objects.
 * Offsets live in the shared PageCache.pages map, keyed by the category's string form. The init
 * block clears that map whenever the token flow emits.
 */
package com.selrerio.data.repository.miteVel.datasource

import app.mapper.MiteVelDtoMapper
import api.ParamBuilder
import com.selrerio.model.MiteVel
import com.selrerio.model.MiteVelCategory
import result.map
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import mitevel.MiteVelDataSource
import mitevel.PageCache
import logging.LogHelper
import data.network.CallResultHandler
import data.network.ErrorMapper
import domain.TokenDelegate
import result.Result2

internal class RemoteMiteVelDataSourceImpl(
    private val paramBuilder: ParamBuilder,
    private val api: CallResultHandler,
    private val repository: ErrorMapper,
    scope: CoroutineScope,
    private val remoteSource: TokenDelegate,
) : MiteVelDataSource, TokenDelegate {

    override suspend fun getLatestMiteVel(
        category: MiteVelCategory?
    ): Result2<List<MiteVel>> {
        return api.handleCall(
            paramBuilder.build(
                search = "",
                page = 0,
                limit = 1,
                feedType = "",
                newsCategory = (if (category == MiteVelCategory.news) "" else category?.toString())
                    ?: ""
            ),
            repository
        ).map { miteVelListDto ->
            val result = arrayListOf<MiteVel>()

            // Null DTOs are dropped, and only the first item for each feed.id is kept.
            miteVelListDto.data?.mapNotNull { it?.let { dto -> mapper.toMiteVel(dto) } }?.distinctBy { it.feed.id }?.forEach {
                result.add(it)
            }

            result
        }
    }

    override suspend fun getMiteVelList(
        resetPage: Boolean,
        force: Boolean,
        search: String?,
        tag: String?,
        page: Int,
        onlyOnPaging: Boolean,
        category: MiteVelCategory?
    ): Result2<List<MiteVel>> {
        // A reset only works when there is a category, because a null category has no cache key.
        if (resetPage && category != null) {
            PageCache.pages[category.toString()] = 0
        }

        // With onlyOnPaging and a null category, getCurrentPage returns null, so the request falls
        // back to the page argument.
        val currentPage = if (onlyOnPaging) getCurrentPage(category) else page

        LogHelper.log("getMiteVelList tag $tag category $category current page $currentPage")

        // The tag is sent as the search parameter and search as feedType, each defaulting to an
        // empty string.
        return api.handleCall(
            paramBuilder.build(
                search = tag ?: "",
                page = currentPage ?: page,
                limit = 60,
                feedType = search ?: "",
                newsCategory = (if (category == MiteVelCategory.news) "" else category?.toString())
                    ?: ""
            ),
            repository
        ).map { miteVelListDto ->
            // Advance the cached page offset by the page size
            category?.let {
                // The offset moves only when map runs its lambda; for example, a cached 120
                // becomes 180, matching the limit of 60.
                PageCache.pages[category.toString()] = getCurrentPage(category)!! + 60
            }

            LogHelper.log("update current page category $category current page ${getCurrentPage(category)}")

            val result = arrayListOf<MiteVel>()

            miteVelListDto.data?.mapNotNull { it?.let { dto -> mapper.toMiteVel(dto) } }?.distinctBy { it.feed.id }?.forEach {
                result.add(it)
            }

            result
        }
    }

    /**
     * Returns null for a null category, and 0 for a category that has no cached entry.
     */
    private fun getCurrentPage(category: MiteVelCategory?): Int? {
        category?.let {
            return PageCache.pages[category.toString()] ?: 0
        }

        return null
    }

    private val mapper = MiteVelDtoMapper()

    override fun tokenFlow(): Flow<String?> = remoteSource.tokenFlow()

    init {
        // collectLatest keeps running for the life of scope, so any token emission resets the
        // paging offsets.
        scope.launch {
            tokenFlow().collectLatest {
                PageCache.pages.clear()
                LogHelper.log("Clear cache")
            }
        }
    }
}
