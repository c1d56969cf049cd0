/*
 * Contract for observing the current NFT project list and replacing it as a whole.
 */
package app.nft.repository

import com.selrerio.model.NftProject
import kotlinx.coroutines.flow.Flow

interface NftProjectRepository {
    val projects: Flow<List<NftProject>>
    suspend fun replaceProjects(items: List<NftProject>)
}
