/*
 * Keeps rarity counts, owned NFT ids per collection and the chosen rarity sort in three
 * MutableStateFlows. Setters replace the whole value, and the observe methods return the flows, so
 * collectors get the current value at once and every later change. A StateFlow does not emit a
 * value equal to its current one.
 */
package nft.filter

import com.selrerio.model.RaritySortType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class RarityFilterStoreImpl: RarityFilterStore {
    private val rarityCounts = MutableStateFlow<Map<String, Map<String, Int>>>(emptyMap())
    private val ownedNfts = MutableStateFlow<Map<String, List<String>>>(emptyMap())
    /**
     * Starts sorted high to low until setRaritySort is called.
     */
    private val raritySort = MutableStateFlow(RaritySortType.RarityHighToLow)

    override fun setRarityCounts(rarityCounts: Map<String, Map<String, Int>>) {
        this.rarityCounts.value = rarityCounts
    }

    override fun setOwnedNfts(ownedNfts: Map<String, List<String>>) {
        this.ownedNfts.value = ownedNfts
    }

    override fun setRaritySort(sortType: RaritySortType) {
        this.raritySort.value = sortType
    }

    override fun removeNft(collection: String, tokenId: String) {
        // Copies the map so the new value is a different object. A missing collection is stored as
        // an empty list, so removing "7" from {"a": ["7"]} under "b" gives {"a": ["7"], "b": []}.
        val updatedOwnedNfts = ownedNfts.value
            .toMutableMap()
            .apply { this[collection] = this[collection]?.toMutableList()?.apply { remove(tokenId) } ?: emptyList() }
        ownedNfts.value = updatedOwnedNfts
    }

    /**
     * Only the owned NFTs are reset; the rarity counts and the sort stay as they are.
     */
    override fun clearFilters() {
        ownedNfts.value = emptyMap()
    }

    /**
     * Returned as its MutableStateFlow type, so a caller that casts it back could write to it.
     */
    override fun observeOwnedNfts(): Flow<Map<String, List<String>>> {
        return ownedNfts
    }

    override fun observeRaritySort(): Flow<RaritySortType> {
        return raritySort
    }

    override fun observeSortState(): Flow<Map<String, Map<String, Int>>> {
        return rarityCounts.asStateFlow()
    }

}
