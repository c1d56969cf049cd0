/*
 * Contract for loading upcoming NFT projects, either as a page filtered by category or as a short
 * overview list capped by limit, each returned as a Result2.
 */
package app.nft.repository

import result.Result2
import com.selrerio.model.NftProject
import com.selrerio.model.TalvoViaProjectCategory

interface TalvoViaProjectsSource {
    suspend fun getUpcomingProjects(
        page: Int,
        limit: Int,
        category: TalvoViaProjectCategory,
    ): Result2<List<NftProject>>

    suspend fun getOverviewUpcomingProjects(limit: Int): Result2<List<NftProject>>
}
