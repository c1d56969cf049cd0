/*
 * Fetches upcoming NFT projects from the API and turns the DTOs into domain models. Both methods
 * pass the API call and the error mapper to CallResultHandler. They then map a successful list,
 * dropping every entry for which the mapper returns null.
 */
package com.selrerio.data.repository.talvoViaProject.datasource

import com.selrerio.model.NftProject
import com.selrerio.model.TalvoViaProjectCategory
import app.mapper.NftProjectMapper
import data.network.CallResultHandler
import data.network.ErrorMapper
import nft.TalvoViaProjectApi
import app.nft.repository.TalvoViaProjectsSource
import result.Result2
import result.map

class RemoteTalvoViaProjectSourceImpl(
    private val api: TalvoViaProjectApi,
    private val apiCaller: CallResultHandler,
    private val requestDispatcher: ErrorMapper,
    private val mapper: NftProjectMapper
) : TalvoViaProjectsSource {

    override suspend fun getUpcomingProjects(
        page: Int,
        limit: Int,
        category: TalvoViaProjectCategory
    ): Result2<List<NftProject>> {
        // All is sent as an empty string, the same value the overview call uses, and any other
        // category is sent as its toString() text.
        val result = apiCaller.handleListCall(
            api.getUpcomingProjects(
                page,
                limit,
                if (category == TalvoViaProjectCategory.All) "" else category.toString()
            ),
            requestDispatcher
        )

        return result.map {
            it.mapNotNull { talvoViaProjectDto ->
                mapper.map(talvoViaProjectDto)
            }
        }
    }

    override suspend fun getOverviewUpcomingProjects(
        limit: Int,
    ): Result2<List<NftProject>> {
        // The overview always requests page 0 with the All category's value, whatever the caller's
        // paging.
        val result = apiCaller.handleListCall(
            api.getUpcomingProjects(
                0,
                limit,
                "",
            ),
            requestDispatcher
        )

        return result.map {
            it.mapNotNull { talvoViaProjectDto ->
                mapper.map(talvoViaProjectDto)
            }
        }
    }
}
