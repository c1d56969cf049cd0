/*
 * Fetches a single article remotely, by numeric id or by slug.
 */
package articlesource

import com.selrerio.model.Article
import result.Result2

interface RemoteArticleDataSource {
    suspend fun getArticle(id: Long): Result2<Article>
    suspend fun getArticleBySlug(slug: String): Result2<Article>
}
