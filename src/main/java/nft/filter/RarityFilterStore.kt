package nft.filter

import com.selrerio.model.RaritySortType
import kotlinx.coroutines.flow.Flow

/**
 * Holds rarity filter state as flows. Setters replace the whole value, and observers receive the
 * latest value.
 */
interface RarityFilterStore {

    /**
     * Sets the rarity counts.
     */
    fun setRarityCounts(rarityCounts: Map<String, Map<String, Int>>)

    /**
     * Sets the current owned nfts
     */
    fun setOwnedNfts(ownedNfts: Map<String, List<String>>)

    /**
     * Sets the rarity sort type
     */
    fun setRaritySort(sortType: RaritySortType)

    /**
     * Removes an nft from the owned nfts
     */
    fun removeNft(collection: String, tokenId: String)

    /**
     * Resets the owned nfts to an empty map
     */
    fun clearFilters()

    fun observeOwnedNfts(): Flow<Map<String, List<String>>>

    fun observeRaritySort(): Flow<RaritySortType>

    /**
     * Emits the map last given to setRarityCounts.
     */
    fun observeSortState(): Flow<Map<String, Map<String, Int>>>

}
