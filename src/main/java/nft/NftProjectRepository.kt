/*
 * Declares the data source for NFT projects: a stream of the current project list, plus suspending
 * paged and overview fetches of upcoming projects that each return a Result2.
 */
package nft

import com.selrerio.model.NftProject
import com.selrerio.model.TalvoViaProjectCategory

import kotlinx.coroutines.flow.Flow

import result.Result2

interface NftProjectRepository {
    fun getProjects(): Flow<List<NftProject>>

    suspend fun fetchUpcomingProjects(
        offset: Int,
        limit: Int,
        category: TalvoViaProjectCategory
    ): Result2<List<NftProject>>

    suspend fun getOverviewUpcomingProjects(limit: Int): Result2<List<NftProject>>
}
