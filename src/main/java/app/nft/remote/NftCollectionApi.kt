/*
 * Retrofit endpoints for NFT collections. Each method returns an unexecuted Call, which the caller
 * must execute or enqueue. searchCollections and getCollections use the same path and differ only
 * in their query parameters. Because the paths begin with "/", Retrofit resolves them against the
 * base URL's host root.
 */
package app.nft.remote

import com.selrerio.data.model.dto.NftCollectionDto
import com.selrerio.data.model.dto.NftCollectionSearchResultDto
import com.selrerio.data.model.dto.NftItemDto
import com.selrerio.data.model.dto.RestDto
import com.selrerio.data.model.dto.RestListDto
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface NftCollectionApi {

    @GET("/nft/collections")
    fun searchCollections(
        @Query("query") query: String,
    ): Call<RestListDto<NftCollectionSearchResultDto>>

    @GET("/nft/collections")
    fun getCollections(
        @Query("sort_by") sortBy: String,
        @Query("sort_order") sortOrder: String,
    ): Call<RestListDto<NftCollectionSearchResultDto>>

    /**
     * The slug fills the path segment, and each traits map entry becomes its own query parameter
     * beside the paging and sorting parameters.
     */
    @GET("/nft/collections/{slug}/items")
    fun getCollectionItems(
        @Path("slug") slug: String,
        @QueryMap traits: Map<String, String>,
        @Query("offset") offset: Int,
        @Query("token_id") tokenId: String,
        @Query("sort_by") sortBy: String,
        @Query("sort_order") sortOrder: String,
        @Query("limit") limit: Int,
    ): Call<RestListDto<NftItemDto>>

    @GET("/nft/collections/{slug}")
    fun getCollection(
        @Path("slug") slug: String,
    ): Call<RestDto<NftCollectionDto>>
}
