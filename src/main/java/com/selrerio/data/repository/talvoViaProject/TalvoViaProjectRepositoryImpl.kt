/*
 * Serves NFT projects by combining a remote source with a local store. The project list is read
 * only from local storage, and paged fetches go straight to the remote. The overview fetch also
 * refreshes the local store.
 */
package com.selrerio.data.repository.talvoViaProject

import com.selrerio.model.NftProject
import com.selrerio.model.TalvoViaProjectCategory
import nft.NftProjectRepository
import app.nft.repository.NftProjectRepository as NftProjectLocalSource
import app.nft.repository.TalvoViaProjectsSource
import result.Result2
import kotlinx.coroutines.flow.Flow
import result.getValueOrNull

class TalvoViaProjectRepositoryImpl(
    private val remoteSource: TalvoViaProjectsSource,
    private val localSource: NftProjectLocalSource
) : NftProjectRepository {
    override fun getProjects(): Flow<List<NftProject>> {
        return localSource.projects
    }

    override suspend fun fetchUpcomingProjects(
        page: Int,
        limit: Int,
        category: TalvoViaProjectCategory
    ): Result2<List<NftProject>> {
        return remoteSource.getUpcomingProjects(page, limit, category)
    }

    override suspend fun getOverviewUpcomingProjects(
        limit: Int,
    ): Result2<List<NftProject>> {
        // Successful results replace the locally stored projects
        return remoteSource.getOverviewUpcomingProjects(limit)
            .also {
                // An error leaves the stored projects untouched, so getProjects keeps emitting the
                // last successful overview.
                it.getValueOrNull()?.let { localSource.replaceProjects(it) }
            }
    }
}
