package app.nft.repository

import result.Result2
import com.selrerio.model.NftProject
import com.selrerio.model.TalvoViaProjectCategory

/**
 * Both fetches are paged. The upcoming fetch also takes a page size and an optional category.
 */
interface TalvoViaProjectsSource {
    suspend fun fetchUpcomingProjects(
        page: Int,
        pageSize: Int,
        category: TalvoViaProjectCategory?,
    ): Result2<List<NftProject>>

    suspend fun fetchProjects(page: Int): Result2<List<NftProject>>
}
