/*
 * Models search rows: matched and recently added collections with preformatted figures, an
 * empty-result row with the search term, and a default with no data.
 */
package app.ui.item

import com.selrerio.model.NftCollectionSearchResult

sealed class SearchResultItem {
    data class MatchedItem(
        val nftCollection: NftCollectionSearchResult,
        val totalSupply: String,
    ) : SearchResultItem()

    /**
     * Volume and added date are held as strings, so they are formatted before the row is built.
     */
    data class RecentAddedItem(
        val nftCollection: NftCollectionSearchResult,
        val totalVolume: String,
        val addedDate: String,
    ) : SearchResultItem()

    data class EmptyResultItem(
        val searchTerm: String,
    ) : SearchResultItem()

    /**
     * Singleton holding no data, unlike EmptyResultItem, which keeps the search term.
     */
    object DefaultSearchItem : SearchResultItem()
}
