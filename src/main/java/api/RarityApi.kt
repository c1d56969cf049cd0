/*
 * Retrofit endpoints for the NFT overview's four rankings. All four take the same duration label,
 * but only top buyers and top sellers let the caller cap the count with limit.
 */
package api

import com.selrerio.data.model.dto.NftBuyerDto
import com.selrerio.data.model.dto.NftDto
import com.selrerio.data.model.dto.NftSellerDto
import com.selrerio.data.model.dto.RestListDto
import com.selrerio.data.model.dto.TopNftCollectionDto
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The NFT overview's rankings over a time range ("24h", "7d", "30d" ...).
 */
interface RarityApi {
    @GET("/nft/top-buyers")
    fun getTopBuyers(
        @Query("duration") duration: String,
        @Query("limit") limit: Int
    ): Call<RestListDto<NftBuyerDto>>

    @GET("/nft/top-sellers")
    fun getTopSellers(
        @Query("duration") duration: String,
        @Query("limit") limit: Int
    ): Call<RestListDto<NftSellerDto>>

    /**
     * Top sales and top collections send no limit, so the server decides how many rows come back.
     */
    @GET("/nft/top-sales")
    fun getTopSales(@Query("duration") duration: String): Call<RestListDto<NftDto>>

    @GET("/nft/top-collections")
    fun getTopCollections(@Query("duration") duration: String): Call<RestListDto<TopNftCollectionDto>>
}
