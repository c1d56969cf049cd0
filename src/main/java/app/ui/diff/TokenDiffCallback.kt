/*
 * Diffs rarity list rows: full equality decides identity. A rarity row's contents then match on
 * the nft id, and the empty-filter placeholder matches any other empty-filter item.
 */
package app.ui.diff

import androidx.recyclerview.widget.DiffUtil
import app.ui.item.RarityListItem

class TokenDiffCallback : DiffUtil.ItemCallback<RarityListItem>() {
    override fun areItemsTheSame(
        oldItem: RarityListItem,
        newItem: RarityListItem
    ): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(
        oldItem: RarityListItem,
        newItem: RarityListItem
    ): Boolean {
        return when (oldItem) {
            is RarityListItem.RarityItem -> {
                (newItem is RarityListItem.RarityItem) && (oldItem.nft.id == newItem.nft.id)
            }

            is RarityListItem.EmptyFilterItem -> {
                (newItem is RarityListItem.EmptyFilterItem)
            }
        }
    }
}
