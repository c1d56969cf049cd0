/*
 * Retrofit interface for the coin endpoints: categories, a paged and filtered coin list, one
 * coin's detail and its price history. Each method returns a Call, so nothing is sent until the
 * caller executes or enqueues it.
 */
package coinapi

import com.selrerio.data.model.dto.CoinCategoryDto
import com.selrerio.data.model.dto.CoinDetailDto
import com.selrerio.data.model.dto.CoinDto
import com.selrerio.data.model.dto.CoinHistoricalDto
import com.selrerio.data.model.dto.RestDto
import com.selrerio.data.model.dto.RestListDto
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Markets: the coin list, its categories, a coin's detail and its price history.
 */
interface CoinApi {
    @GET("/coins/categories")
    fun getCoinCategories(): Call<RestListDto<CoinCategoryDto>>

    /**
     * Retrofit sends tags as one tags parameter per list element, and leaves out convert and
     * category when they are null.
     */
    @GET("/coins")
    fun getCoins(
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("query") query: String,
        @Query("sort_by") sortBy: String,
        @Query("tags") tags: List<String>,
        @Query("sort_order") sortOrder: String,
        @Query("convert") convert: String?,
        @Query("category") category: Int?
    ): Call<RestListDto<CoinDto>>

    @GET("/coins/{id}")
    fun getCoinDetail(@Path("id") id: Long): Call<RestDto<CoinDetailDto>>

    @GET("/coins/{id}/historical")
    fun getCoinHistoricalPrices(
        @Path("id") id: Long,
        @Query("timeline") timeline: String
    ): Call<RestDto<CoinHistoricalDto>>
}
