/*
 * Lets the user reorder channel rows by dragging them in any direction; swiping is turned off.
 * Each accepted move only animates the adapter and applies the same move to a private copy of the
 * list. When the gesture ends, that copy goes to the OrderChangeListener once and is then dropped.
 */
package app.editcategory

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import logging.LogHelper

import com.selrerio.model.Category

class CategoryDragHelper(
    private val listener: OrderChangeListener
) : ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(
    ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.START or ItemTouchHelper.END,
    0
) {

    /**
     * Reordered copy built during one drag gesture; it is null between gestures, so the first move
     * of a gesture starts from the adapter's displayItems.
     */
    private var pendingItems: MutableList<EditCategoryItem>? = null

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // Both rows must be MyChannel items that are savable, so a channel cannot be dropped onto
        // a title, a plain Category or the latest category.
        if (isMovable(viewHolder) == null || isMovable(target) == null) {
            return false
        }
        val from = viewHolder.absoluteAdapterPosition
        val to = target.absoluteAdapterPosition
        with (recyclerView.adapter as EditCategoryAdapter) {
            notifyItemMoved(from, to)
            // Moves add up within a gesture: moving from 2 to 3 and then from 3 to 4 removes and
            // reinserts twice in the same copy, which leaves the item at 4.
            val currentItems = pendingItems ?: displayItems.toMutableList()
            val removedAt = currentItems.removeAt(from)
            currentItems.add(to, removedAt)
            pendingItems = currentItems
        }
        LogHelper.d("on move from $from to $to")
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        // Reports once per gesture, and only if at least one move was accepted.
        pendingItems?.let {
            listener.onOrderChanged(it)
            pendingItems = null
        }
    }

    private val EditCategoryItem.MyChannel.isSavable: Boolean
        get() = category != Category.latest

    // true for a draggable channel, null for anything else
    private fun isMovable(viewHolder: RecyclerView.ViewHolder): Boolean? {
        return (viewHolder as? EditCategoryViewHolder.CategoryViewHolder)
            ?.item
            ?.let { if (it is EditCategoryItem.MyChannel && it.isSavable) true else null }
    }

}) {

    interface OrderChangeListener {
        fun onOrderChanged(items: List<EditCategoryItem>)
    }
}
