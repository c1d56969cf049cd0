package app.list

import androidx.recyclerview.widget.RecyclerView
import app.view.holders.ListItemViewHolder

/**
 * Runs once a nested row's new list is committed: the row shows its list from the first item.
 */
class ListCommitCallback(private val holder: ListItemViewHolder) : Runnable {
    override fun run() {
        when (holder) {
            is ListItemViewHolder.NestedHorizontalViewHolder -> (holder.binding.content as RecyclerView).scrollToPosition(0)
            is ListItemViewHolder.HorizontalListViewHolder -> holder.binding.recycler.scrollToPosition(0)
            else -> Unit
        }
    }
}
