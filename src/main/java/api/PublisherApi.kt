/*
 * Retrofit endpoints for publishers. One looks a publisher up by slug; the other two follow or
 * unfollow it by id. Follow and unfollow share one path and differ only in HTTP method, POST
 * against DELETE.
 */
package api

import com.selrerio.data.model.dto.PublisherDto
import com.selrerio.data.model.dto.SimpleRestDto
import retrofit2.Call
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PublisherApi {
    @GET("/publisher-by-slug")
    fun getPublisherBySlug(@Query("slug") slug: String): Call<PublisherDto>

    @POST("/publishers/{id}/follow")
    fun follow(@Path("id") id: Long): Call<SimpleRestDto>

    @DELETE("/publishers/{id}/follow")
    fun unFollow(@Path("id") id: Long): Call<SimpleRestDto>
}
