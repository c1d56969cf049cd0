/*
 * Repository whose id and slug lookups both delegate straight to the remote data source and return
 * its Result2 unchanged; the local source is injected alongside it.
 */
package app.article

import com.selrerio.model.Article
import app.article.source.ArticleLocalSource
import articlesource.RemoteArticleDataSource
import result.Result2
import javax.inject.Inject

class ArticleRepositoryImpl @Inject constructor(
    private val remoteSource: RemoteArticleDataSource,
    private val localSource: ArticleLocalSource
) : ArticleRepository {

    override suspend fun getArticleById(articleId: Long): Result2<Article> {
        return remoteSource.getArticle(articleId)
    }

    override suspend fun getArticleBySlug(slug: String): Result2<Article> {
        return remoteSource.getArticleBySlug(slug)
    }
}
