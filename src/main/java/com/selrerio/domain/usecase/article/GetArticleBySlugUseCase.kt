/*
 * Looks up one article by its slug through the article repository and returns it.
 */
package com.selrerio.domain.usecase.article

import articleparams.ArticleSlug
import app.article.ArticleRepository
import com.selrerio.domain.UseCase
import com.selrerio.model.Article
import kotlinx.coroutines.CoroutineDispatcher
import result.getOrThrow

class GetArticleBySlugUseCase(
    dispatcher: CoroutineDispatcher,
    private val articleRepository: ArticleRepository,
) : UseCase<ArticleSlug, Article>(dispatcher) {

    override suspend fun execute(params: ArticleSlug): Article {
        // getOrThrow unwraps the repository result, so a failed lookup reaches the caller as a
        // thrown error.
        return articleRepository.getArticleBySlug(params.slug).getOrThrow()
    }
}
