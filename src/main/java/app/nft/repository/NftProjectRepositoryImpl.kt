/*
 * Backs the repository with the global NftProjectsState flow, so all instances share one list;
 * replaceProjects stores a copy of the given items.
 */
package app.nft.repository

import com.selrerio.model.NftProject
import kotlinx.coroutines.flow.Flow

class NftProjectRepositoryImpl : NftProjectRepository {
    override val projects: Flow<List<NftProject>> = NftProjectsState.projectsFlow

    override suspend fun replaceProjects(items: List<NftProject>) {
        NftProjectsState.projectsFlow.value = ArrayList(items)
    }
}
