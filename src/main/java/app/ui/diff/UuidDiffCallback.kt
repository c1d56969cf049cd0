/*
 * Diffs giveaway feed rows: full equality decides identity, and contents then count as unchanged
 * when both rows carry the same uuid.
 */
package app.ui.diff

import androidx.recyclerview.widget.DiffUtil
import app.ui.item.GiveawayFeedItem

class UuidDiffCallback : DiffUtil.ItemCallback<GiveawayFeedItem>() {
    override fun areItemsTheSame(
        oldItem: GiveawayFeedItem,
        newItem: GiveawayFeedItem
    ): Boolean {
        return oldItem==newItem
    }

    override fun areContentsTheSame(
        oldItem: GiveawayFeedItem,
        newItem: GiveawayFeedItem
    ): Boolean {
        return oldItem.uuid == newItem.uuid
    }
}
