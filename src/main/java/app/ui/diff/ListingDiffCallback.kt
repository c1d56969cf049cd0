/*
 * Diffs feed cards: full equality decides item identity, and once two cards are the same item
 * their contents are judged by uuid alone.
 */
package app.ui.diff

import androidx.recyclerview.widget.DiffUtil
import app.ui.item.FeedCardItem

class ListingDiffCallback : DiffUtil.ItemCallback<FeedCardItem>() {
    override fun areItemsTheSame(
        oldItem: FeedCardItem,
        newItem: FeedCardItem
    ): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(
        oldItem: FeedCardItem,
        newItem: FeedCardItem
    ): Boolean {
        return oldItem.uuid == newItem.uuid

    }
}
