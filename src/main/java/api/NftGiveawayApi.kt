/*
 * Retrofit endpoints for NFT giveaways. Each method only builds a Call, and nothing is sent until
 * the caller executes or enqueues it. The list comes wrapped in RestListDto, one giveaway in
 * RestDto, and taking part returns a SimpleRestDto.
 */
package api

import com.selrerio.data.model.dto.GiveawayParticipationDto
import com.selrerio.data.model.dto.NftGiveawayDto
import com.selrerio.data.model.dto.RestDto
import com.selrerio.data.model.dto.RestListDto
import com.selrerio.data.model.dto.SimpleRestDto
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * NFT giveaways: the list, one giveaway, and taking part in it (for the signed-in user).
 */
interface NftGiveawayApi {
    /**
     * page goes out as the offset query and size as the limit query.
     */
    @GET("/nft/giveaways")
    fun getGiveaways(
        @Query("offset") page: Int,
        @Query("limit") size: Int
    ): Call<RestListDto<NftGiveawayDto>>

    @GET("/nft/giveaways/{id}")
    fun getGiveaway(@Path("id") id: Long): Call<RestDto<NftGiveawayDto>>

    @POST("/nft/giveaways/{id}/participate")
    fun participate(
        @Path("id") id: Long,
        @Body body: GiveawayParticipationDto
    ): Call<SimpleRestDto>
}
