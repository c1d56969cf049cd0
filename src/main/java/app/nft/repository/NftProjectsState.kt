/*
 * Holds the single shared flow of NFT projects, starting as an empty list, for the repository to
 * read and write.
 */
package app.nft.repository

import com.selrerio.model.NftProject
import kotlinx.coroutines.flow.MutableStateFlow

object NftProjectsState {
    val projectsFlow = MutableStateFlow<List<NftProject>>(emptyList())
}
