package app.ui.diff

import androidx.recyclerview.widget.DiffUtil

/**
 * kind 1 matches items by uuid, so the items must be Identifiable; kind 0 matches them by equality.
 * Contents are the same when the items are equal.
 */
class ItemDiffCallback<T : Any>(private val kind: Int) : DiffUtil.ItemCallback<T>() {
    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean =
        if (kind == 1) (oldItem as Identifiable).uuid == (newItem as Identifiable).uuid
        else oldItem == newItem

    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem
}
