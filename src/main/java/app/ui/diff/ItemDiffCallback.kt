package app.ui.diff

import androidx.recyclerview.widget.DiffUtil
import app.ui.item.HomeListState.DiscoverListState

/**
 * kind 0 compares DiscoverListState sections by their tables; any other kind compares
 * [Identifiable] items by uuid, then by equality.
 */
class ItemDiffCallback<T : Any>(val kind: Int) : DiffUtil.ItemCallback<T>() {

    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
        return when (kind) {
            0 -> true
            else -> (oldItem as Identifiable).uuid == (newItem as Identifiable).uuid
        }
    }

    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
        return when (kind) {
            0 -> areItemsEqual(oldItem as DiscoverListState, newItem as DiscoverListState)
            else -> oldItem == newItem
        }
    }

    fun areItemsEqual(oldItem: DiscoverListState, newItem: DiscoverListState): Boolean =
        oldItem.discoverItemUIs == newItem.discoverItemUIs
}
