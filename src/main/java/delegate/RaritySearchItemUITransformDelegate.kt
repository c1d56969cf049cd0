/*
 * Declares two mappings from collection search results to SearchResultItem rows: one for a search
 * with its term, one for recently added collections.
 */
package delegate

import app.ui.item.SearchResultItem
import com.selrerio.model.NftCollectionSearchResult

/**
 * The rarity search list's rows; implemented by RaritySearchItemUITransformDelegateImpl.
 */
interface RaritySearchItemUITransformDelegate {
    /**
     * The list may be null here, unlike in toRecentlyAddedItems.
     */
    fun toSearchResultItems(list: List<NftCollectionSearchResult>?, searchTerm: String): List<SearchResultItem>

    fun toRecentlyAddedItems(list: List<NftCollectionSearchResult>): List<SearchResultItem>
}
