/*
 * Diffs two kinds of list items chosen by kind: 0 casts items to FeedItemUI.ListItem, and any
 * other value casts them to TopTraderItemUI. Identity uses full equality, and contents compare the
 * feed id or the trader address. For feed items, a change payload reports a flipped bookmark flag
 * so a bound row can update just that state.
 */
package app.ui.diff

import android.os.Bundle
import androidx.recyclerview.widget.DiffUtil
import com.selrerio.android.model.TopTraderItemUI
import com.selrerio.app_base.model.FeedItemUI

class MultiItemDiffCallback<T : Any>(val kind : Int) : DiffUtil.ItemCallback<T>() {
    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
        return when(kind){
            0-> (oldItem as FeedItemUI.ListItem) == (newItem as FeedItemUI.ListItem)
            else-> (oldItem as TopTraderItemUI) == (newItem as TopTraderItemUI)
        }
    }

    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
        return when(kind){
            0->isSameListItem(oldItem as FeedItemUI.ListItem, newItem as FeedItemUI.ListItem)
            else-> isSameTrader(oldItem as TopTraderItemUI,newItem as TopTraderItemUI)
        }
    }

    /**
     * DiffUtil asks for a payload only when areItemsTheSame is true and areContentsTheSame is
     * false. Trader items return null, which leads to a full rebind of the row.
     */
    override fun getChangePayload(oldItem: T, newItem: T): Any? {

       return when(kind){
           0->buildBookmarkPayload(oldItem as FeedItemUI.ListItem, newItem as FeedItemUI.ListItem)
           else->null
       }
    }

    private fun isSameTrader(oldItem: TopTraderItemUI, newItem: TopTraderItemUI): Boolean {
        return oldItem.trader.address == newItem.trader.address
    }

    private fun isSameListItem(
        oldItem: FeedItemUI.ListItem,
        newItem: FeedItemUI.ListItem
    ): Boolean {
        return oldItem.feed.id == newItem.feed.id
    }

    // Payload carries only the new bookmark state, or null when it did not change.
    private fun buildBookmarkPayload(
        oldItem: FeedItemUI.ListItem,
        newItem: FeedItemUI.ListItem,
    ): Any? {
        val diff = Bundle()
        val oldBookmarked = oldItem.feed.isBookmark
        val newBookmarked = newItem.feed.isBookmark

        // For example, old false and new true put bookmark=true in the bundle, while equal flags
        // leave it empty and null is returned.
        if (oldBookmarked != newBookmarked) {
            diff.putBoolean("bookmark", newBookmarked)
        }
        return if (diff.isEmpty) null else diff
    }


}
