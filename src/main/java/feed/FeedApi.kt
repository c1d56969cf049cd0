package feed

import com.selrerio.data.model.dto.FeedListDto
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The news feed, paged by offset. getCachedFeeds is used while a user is signed in.
 */
interface FeedApi {
    @GET("feeds")
    fun getFeeds(
        @Query("tag") tag: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("filter") filter: String,
        @Query("sort") sort: String
    ): Call<FeedListDto>

    @GET("cached-feeds")
    fun getCachedFeeds(
        @Query("tag") tag: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("filter") filter: String,
        @Query("sort") sort: String
    ): Call<FeedListDto>
}
