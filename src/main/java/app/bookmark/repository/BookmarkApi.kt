/*
 * A Retrofit interface for the bookmark endpoints. It offers a paged read by offset and limit, an
 * add that posts a request body, and a delete addressed by feed id. Each method returns a Call,
 * which does nothing until it is executed or enqueued.
 */
package app.bookmark.repository

import com.selrerio.data.model.dto.FeedDto
import com.selrerio.data.model.dto.RestListDto
import com.selrerio.data.model.dto.SimpleRestDto
import com.selrerio.data.repository.bookmark.BookmarkRequestDto
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Body
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.Call

interface BookmarkApi {

    @GET("/bookmarks")
    fun getBookmarks(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
    ): Call<RestListDto<FeedDto>>

    @POST("/bookmarks")
    fun addBookmark(@Body dto: BookmarkRequestDto): Call<SimpleRestDto>

    /**
     * The feedId fills the path, so 42 requests DELETE /bookmarks/42.
     */
    @DELETE("/bookmarks/{feedId}")
    fun deleteBookmark(@Path("feedId") feedId: Long): Call<SimpleRestDto>
}
