/*
 * Suspending contract for loading one Article by id or by slug, wrapped in Result2.
 */
package app.article

import com.selrerio.model.Article
import result.Result2

interface ArticleRepository {

    suspend fun getArticleById(articleId: Long) :Result2<Article>
    suspend fun getArticleBySlug(slug: String) : Result2<Article>

}
