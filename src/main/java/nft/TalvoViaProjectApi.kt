/*
 * Retrofit definition of the upcoming-projects endpoint, paged by offset and limit and filtered by
 * blockchain technology; callers execute or enqueue the returned Call.
 */
package nft

import com.selrerio.data.model.dto.TalvoViaProjectDto
import com.selrerio.data.model.dto.RestListDto

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface TalvoViaProjectApi {
    @GET("/nft/upcoming-projects")
    fun getUpcomingProjects(
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("blockchain_technology") category: String
    ): Call<RestListDto<TalvoViaProjectDto>>
}
