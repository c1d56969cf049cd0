/*
 * Retrofit endpoint for the live news list. build only creates the Call, and the request is sent
 * once the caller executes or enqueues it.
 */
package api

import com.selrerio.data.model.dto.MiteVelDto
import com.selrerio.data.model.dto.RestListDto
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The live news ("MiteVel") list.
 */
interface ParamBuilder {
    @GET("/mitevel")
    fun build(
        @Query("search") search: String,
        @Query("offset") page: Int,
        @Query("limit") limit: Int,
        @Query("feed_type") feedType: String,
        @Query("category") newsCategory: String
    ): Call<RestListDto<MiteVelDto>>
}
