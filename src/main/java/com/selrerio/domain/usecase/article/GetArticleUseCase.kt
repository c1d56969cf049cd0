/*
 * Looks up one article by the value held in its ArticleId params and returns it.
 */
package com.selrerio.domain.usecase.article

import articleparams.ArticleId
import app.article.ArticleRepository
import com.selrerio.domain.UseCase
import com.selrerio.model.Article
import kotlinx.coroutines.CoroutineDispatcher
import result.getOrThrow

class GetArticleUseCase(
    dispatcher: CoroutineDispatcher,
    private val articleRepository: ArticleRepository,
) : UseCase<ArticleId, Article>(dispatcher) {

    override suspend fun execute(params: ArticleId): Article {
        // The raw value is unwrapped before the call, and a failed lookup leaves through
        // getOrThrow.
        return articleRepository.getArticleById(params.value).getOrThrow()
    }
}
