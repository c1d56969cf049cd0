/*
 * Holds a feed banner row with two small banner views, each given its own click listener type at
 * construction. It also fills a separate header binding from a list item.
 */
package app.view.holders

import androidx.recyclerview.widget.RecyclerView
import app.adapter.ClickHandler
import app.adapter.MixedClickListener
import app.common.loadImage
import app.databinding.BannerBinding
import app.databinding.ItemHeaderBinding
import com.selrerio.android.view.feed.page.FeedAdapter
import com.selrerio.android.widget.SmallBannerView
import com.selrerio.app_base.model.FeedItemUI
import com.bumptech.glide.RequestManager

class FeedBannerViewHolder(
    internal val binding: BannerBinding,
    private val requestManager: RequestManager,
    callback: FeedAdapter.FeedClickCallback,
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    internal lateinit var item: FeedItemUI.SmallBanner

    /**
     * Both casts throw ClassCastException if the layout's views are not SmallBannerView; each
     * listener receives this holder rather than a fixed position.
     */
    init {
        (binding.firstView as SmallBannerView).setOnClickListener(ClickHandler(callback, this))
        (binding.secondView as SmallBannerView).setOnClickListener(MixedClickListener(callback, this))
    }

    /**
     * Fills the binding passed in, not this holder's own, loading the thumbnail through the
     * injected Glide RequestManager.
     */
    internal fun bindFeedItem(binding: ItemHeaderBinding, item: FeedItemUI.ListItem) =
        with(binding) {
            imgv.loadImage(requestManager, item.feed.thumb)
            subtitle.text = item.feed.title
            title.text = item.publisherFormat
        }

    companion object {
        const val VIEW_TYPE = 0
    }
}
