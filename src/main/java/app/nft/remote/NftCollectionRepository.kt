/*
 * Data contract for browsing NFT collections. Its suspend methods return Result2 values for
 * collection lists, a single collection and item pages. Its paired get/update methods expose trait
 * counts, selected traits and sort type as Flows, so observers see each new value. clear is part
 * of the contract alongside this state.
 */
package app.nft.remote

import result.Result2
import kotlinx.coroutines.flow.Flow
import com.selrerio.model.Nft
import com.selrerio.model.NftCollection
import com.selrerio.model.NftCollectionSearchResult
import com.selrerio.model.RaritySortType

interface NftCollectionRepository {

    suspend fun getCollections(): Result2<List<NftCollectionSearchResult>>
    suspend fun searchCollections(query: String): Result2<List<NftCollectionSearchResult>>
    fun getTraitCounts(): Flow<Map<String, Map<String, Int>>>
    fun updateTraitCounts(traitCounts: Map<String, Map<String, Int>>)
    fun getSelectedTraits(): Flow<Map<String, List<String>>>
    fun updateSelectedTraits(selectedTraits: Map<String, List<String>>)
    fun getSortType(): Flow<RaritySortType>
    fun setSortType(sortType: RaritySortType)
    fun updateSort(sortBy: String, sortOrder: String)
    /**
     * These parameters match the query values of NftCollectionApi.getCollectionItems, with traits
     * holding one value per key, unlike the lists in selected traits.
     */
    suspend fun getNfts(
        slug: String,
        tokenId: String,
        traits: Map<String, String>,
        sortBy: String,
        sortOrder: String,
        offset: Int,
        limit: Int,
    ): Result2<List<Nft>>

    suspend fun loadCollection(slug: String): Result2<NftCollection>
    fun clear()
}
