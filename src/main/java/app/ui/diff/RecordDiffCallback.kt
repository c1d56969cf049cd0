/*
 * Diffs giveaway condition rows: full equality decides whether two entries are the same item, and
 * their contents then count as unchanged when the uuids match.
 */
package app.ui.diff

import androidx.recyclerview.widget.DiffUtil
import app.ui.item.GiveawayConditionItem

class RecordDiffCallback : DiffUtil.ItemCallback<GiveawayConditionItem>() {
    override fun areItemsTheSame(
        oldItem: GiveawayConditionItem,
        newItem: GiveawayConditionItem
    ): Boolean {
        return oldItem==newItem
    }

    override fun areContentsTheSame(
        oldItem: GiveawayConditionItem,
        newItem: GiveawayConditionItem
    ): Boolean {
        return oldItem.uuid == newItem.uuid
    }
}
