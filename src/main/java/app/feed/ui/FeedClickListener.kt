/*
 * Handles taps on a feed row's more-options image by finding the item under that row and passing
 * it, with the image and position, to the owning adapter's callback. The constructor used decides
 * which adapter kind the listener serves, and onClick casts the stored adapter back to that kind.
 */
package app.feed.ui

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.view.holders.ImageItemHolder
import com.selrerio.android.view.feed.page.FeedAdapter
import com.selrerio.app_base.model.FeedItemUI

class FeedClickListener : View.OnClickListener {
    // 0: the holder belongs to a FeedAdapter, 1: to a BaseFeedAdapter
    private val type: Int
    private val viewHolder: RecyclerView.ViewHolder
    /**
     * Kept as Any because it holds either adapter kind; onClick casts it according to type.
     */
    private val adapter: Any
    private val imageView: ImageView

    constructor(
        viewHolder: BaseFeedAdapter.BaseFeedViewHolder,
        adapter: BaseFeedAdapter,
        imageView: ImageView
    ) {
        this.type = 1
        this.viewHolder = viewHolder
        this.adapter = adapter
        this.imageView = imageView
    }

    constructor(viewHolder: ImageItemHolder, adapter: FeedAdapter, imageView: ImageView) {
        this.type = 0
        this.viewHolder = viewHolder
        this.adapter = adapter
        this.imageView = imageView
    }

    override fun onClick(view: View?) {
        if (type != 0) {
            // Read at click time rather than at construction, so it follows moves; a negative
            // value means the holder is no longer bound, and the click is ignored.
            val adapterPosition = viewHolder.bindingAdapterPosition

            if (adapterPosition >= 0) {
                val adapter = adapter as BaseFeedAdapter
                val item = adapter.getItem(adapterPosition)
                adapter.callback.onClickMore(imageView, adapterPosition, item as FeedItemUI.ListItem)
            }
        } else {
            val adapterPosition = viewHolder.bindingAdapterPosition

            if (adapterPosition >= 0) {
                val adapter = adapter as FeedAdapter

                val item = adapter.getItem(adapterPosition)
                adapter.callback.onClickMore(imageView, adapterPosition, item as FeedItemUI.ListItem)
            }
        }
    }
}
