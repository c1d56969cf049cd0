/*
 * Fetches an article from the remote API by numeric id or by slug, hands the call and the
 * ErrorMapper to CallResultHandler.handleCall, and turns a successful DTO into an Article with
 * ArticleDtoMapper. Both methods follow the same path and differ only in the API call they start
 * with.
 */
package com.selrerio.data.repository.article.datasource

import app.article.ArticleApi
import articlesource.RemoteArticleDataSource
import com.selrerio.data.util.UnknownException
import com.selrerio.model.Article
import app.mapper.ArticleDtoMapper
import data.network.CallResultHandler
import data.network.ErrorMapper
import result.Result2
import result.map

/**
 * Remote article data source that maps fetched article DTOs to [Article].
 */
class RemoteArticleDataSourceImpl(
    private val articleApi: ArticleApi,
    private val requestHandler: CallResultHandler,
    private val requestConfig: ErrorMapper,
    private val articleMapper: ArticleDtoMapper
) : RemoteArticleDataSource {

    override suspend fun getArticle(id: Long): Result2<Article> {
        // The mapper can return null, and that case throws UnknownException from inside the map
        // lambda.
        return requestHandler.handleCall(articleApi.fetchArticleById(id), requestConfig)
            .map { articleMapper.toArticle(it) ?: throw UnknownException }
    }

    /**
     * Same path as getArticle, keyed by slug instead of id.
     */
    override suspend fun getArticleBySlug(slug: String): Result2<Article> {
        return requestHandler.handleCall(articleApi.fetchArticleBySlug(slug), requestConfig)
            .map { articleMapper.toArticle(it) ?: throw UnknownException }
    }
}
