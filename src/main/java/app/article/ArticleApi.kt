/*
 * Retrofit endpoints that fetch one ArticleDto, either by a numeric id placed in the path or by a
 * slug sent as a query parameter.
 */
package app.article

import com.selrerio.data.model.dto.ArticleDto
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ArticleApi {

    @GET("/feeds/{id}")
    fun fetchArticleById(@Path("id") articleId : Long) : Call<ArticleDto>

    @GET("/feed-by-slug")
    fun fetchArticleBySlug(@Query("slug") slug: String) : Call<ArticleDto>

}
