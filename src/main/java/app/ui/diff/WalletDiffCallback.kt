/*
 * Diffs search result rows: full equality decides identity, and contents are compared per subtype.
 * Both collection-bearing subtypes are keyed by collection address.
 */
package app.ui.diff

import androidx.recyclerview.widget.DiffUtil
import app.ui.item.SearchResultItem

class WalletDiffCallback : DiffUtil.ItemCallback<SearchResultItem>() {

    override fun areItemsTheSame(
        oldItem: SearchResultItem,
        newItem: SearchResultItem
    ): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(
        oldItem: SearchResultItem,
        newItem: SearchResultItem
    ): Boolean {
        return when (oldItem) {
            is SearchResultItem.EmptyResultItem -> {
                // An empty-result row changes when the search term differs; for example, searching
                // for another word rebinds the message row.
                newItem is SearchResultItem.EmptyResultItem &&
                        oldItem.searchTerm == newItem.searchTerm
            }

            is SearchResultItem.MatchedItem -> {
                newItem is SearchResultItem.MatchedItem &&
                        (oldItem.nftCollection.address == newItem.nftCollection.address)
            }

            is SearchResultItem.DefaultSearchItem -> {
                // The default row has no compared fields, so any two default rows count as
                // unchanged.
                newItem is SearchResultItem.DefaultSearchItem
            }

            is SearchResultItem.RecentAddedItem -> {
                newItem is SearchResultItem.RecentAddedItem &&
                        (oldItem.nftCollection.address == newItem.nftCollection.address)
            }

        }
    }
}
