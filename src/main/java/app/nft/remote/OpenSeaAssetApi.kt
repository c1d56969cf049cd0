/*
 * Module-internal Retrofit endpoint that fetches assets of one collection by token ID.
 */
package app.nft.remote

import com.selrerio.data.model.dto.OpenSeaNftDto
import com.selrerio.data.model.dto.RestListDto
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

internal interface OpenSeaAssetApi {
    @GET("/assets")
    fun getAssets(
        @Query("token_ids") tokenIds: List<String>,
        @Query("collection") collection: String
    ): Call<RestListDto<OpenSeaNftDto>>
}
