package nft

import com.selrerio.data.model.dto.TalvoViaProjectDto
import com.selrerio.data.model.dto.RestListDto

import di.a_2

import ei.f_2
import ei.t_2

interface TalvoViaProjectApi {
    /**
     * Paged by offset and limit; category is sent as blockchain_technology.
     */
    @f_2("/nft/upcoming-projects")
    fun getUpcomingProjects(
        @t_2("offset") offset: Int,
        @t_2("limit") limit: Int,
        @t_2("blockchain_technology") category: String
    ): a_2<RestListDto<TalvoViaProjectDto>>
}
