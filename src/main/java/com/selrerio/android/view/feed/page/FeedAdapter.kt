/*
 * Turns a list of FeedItemUI rows into RecyclerView rows of four kinds. RecyclerView asks
 * getItemViewType for each position, builds a holder for that type in onCreateViewHolder, then
 * hands the holder back to onBindViewHolder. onBindViewHolder picks its branch from the item's
 * class and casts the holder. Those casts hold only because each item class maps to exactly one
 * view type, and each view type maps to exactly one holder class. New lists go through submitList,
 * and FeedItemDiffCallback decides which rows moved, changed or stayed.
 */
package com.selrerio.android.view.feed.page

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AdAdapter
import app.adapter.ItemClickListener
import app.feed.ui.bind
import app.databinding.BannerBinding
import app.databinding.FullWidthAdBinding
import app.feed.ui.FeedClickListener
import app.view.holders.FeedBannerViewHolder
import app.view.holders.ImageItemHolder
import app.widget.FeedItemView
import com.bumptech.glide.RequestManager
import com.selrerio.android.R
import com.selrerio.android.view.viewholder.LargeBannerVH
import com.selrerio.android.widget.InfiniteViewPager2
import com.selrerio.android.widget.SmallBannerView
import com.selrerio.app_base.model.FeedItemUI
import com.zhpan.indicator.IndicatorView

/**
 * The news feed list: article rows, large banners (a swiping pager), small banners (two cards) and
 * the ad row. The view type of each is its layout id, as LargeBannerDecoration expects.
 */
class FeedAdapter(
    private val requestManager: RequestManager,
    val callback: FeedClickCallback,
    private val pageCallback: FeedPageCallback?,
) : ListAdapter<FeedItemUI, RecyclerView.ViewHolder>(FeedItemDiffCallback()) {

    /**
     * Both banner holders get this callback directly. List-row clicks instead go through
     * ItemClickListener and FeedClickListener, which are given the holder and this adapter.
     */
    interface FeedClickCallback {
        /**
         * The "more" button of an item; onFinished is called when the options are closed.
         */
        fun onClickMore(view: View, position: Int, item: FeedItemUI.ListItem, onFinished: () -> Unit = {})

        fun onItemClick(view: View?, position: Int, item: FeedItemUI.ListItem)
    }

    /**
     * A large banner swiped by the user, with the item it shows now.
     */
    interface FeedPageCallback {
        fun onSwipeNext(item: FeedItemUI.ListItem)

        fun onSwipePrevious(item: FeedItemUI.ListItem)
    }

    /**
     * ListAdapter declares getItem protected; this override makes it public so code outside the
     * adapter can read a row by position.
     */
    public override fun getItem(position: Int): FeedItemUI = super.getItem(position)

    /**
     * submitList diffs the new list against the current one with FeedItemDiffCallback before any
     * rows are updated.
     */
    fun setItems(items: List<FeedItemUI>) = submitList(items)

    /**
     * The when has no else, so it must stay exhaustive over FeedItemUI's subclasses. A new
     * subclass fails to compile here until it gets a view type.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is FeedItemUI.ListItem -> R.layout.feed_item
        is FeedItemUI.LargeBanner -> R.layout.large_banner_pager
        is FeedItemUI.SmallBanner -> FeedBannerViewHolder.VIEW_TYPE
        is FeedItemUI.FeedAdItem -> R.layout.full_width_ad
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        return when (viewType) {
            R.layout.feed_item -> {
                // The row view is built in code, not inflated, so it has no layout params until
                // they are set just below.
                val view = FeedItemView(context, null)
                view.layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                ImageItemHolder(view, requestManager).also { holder ->
                    view.setOnClickListener(ItemClickListener(holder, this))
                    // The cast throws if trailingIcon is not an ImageView.
                    val more = view.binding.trailingIcon as ImageView
                    more.setOnClickListener(FeedClickListener(holder, this, more))
                }
            }

            R.layout.large_banner_pager -> {
                // attachToRoot is false because RecyclerView attaches the row itself. The cast
                // requires the layout's root to be a LinearLayout.
                val root = LayoutInflater.from(context)
                    .inflate(R.layout.large_banner_pager, parent, false) as LinearLayout
                LargeBannerVH(
                    BannerBinding(
                        root,
                        root.findViewById<IndicatorView>(R.id.indicatorView),
                        root.findViewById<InfiniteViewPager2>(R.id.gridBanner)
                    ),
                    requestManager,
                    callback,
                    pageCallback
                )
            }

            FeedBannerViewHolder.VIEW_TYPE -> {
                // Two cards side by side, each half of the width.
                val root = LinearLayout(context).apply {
                    orientation = LinearLayout.HORIZONTAL
                    layoutParams = RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }
                // Each card gets width 0 and weight 1, so the two share the row equally. cards[0]
                // becomes firstView and cards[1] becomes secondView.
                val cards = List(2) {
                    SmallBannerView(context).also { card ->
                        root.addView(card, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
                    }
                }
                FeedBannerViewHolder(BannerBinding(root, cards[0], cards[1]), requestManager, callback)
            }

            else -> {
                // Every view type not matched above lands here, not just full_width_ad.
                val binding = FullWidthAdBinding.inflate(LayoutInflater.from(context), parent, false)
                AdAdapter.AdViewHolder(binding.rootView as FrameLayout, binding.rootLayout as FrameLayout)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is FeedItemUI.ListItem -> (holder as ImageItemHolder).view.bind(requestManager, item)

            is FeedItemUI.LargeBanner -> (holder as LargeBannerVH).bind(item)

            is FeedItemUI.SmallBanner -> with(holder as FeedBannerViewHolder) {
                // The holder keeps the banner item before its two cards are bound.
                this.item = item
                // The banner needs at least two items; with fewer, items[1] throws. Items after
                // the second are not shown.
                bindFeedItem((binding.firstView as SmallBannerView).binding, item.items[0])
                bindFeedItem((binding.secondView as SmallBannerView).binding, item.items[1])
            }

            is FeedItemUI.FeedAdItem -> (holder as AdAdapter.AdViewHolder).bindAdView(item.ad)
        }
    }

    /**
     * Rows are the same item when they show the same feed, or the same banner feeds.
     */
    internal class FeedItemDiffCallback : DiffUtil.ItemCallback<FeedItemUI>() {
        override fun areItemsTheSame(oldItem: FeedItemUI, newItem: FeedItemUI): Boolean =
            when {
                // Rows of different kinds are never the same item, because every branch requires
                // both sides to be the same subclass.
                oldItem is FeedItemUI.ListItem && newItem is FeedItemUI.ListItem -> oldItem.feed.id == newItem.feed.id
                // The lists are compared in order. Feeds with ids [4, 7] and [7, 4] count as
                // different banners, so the row is removed and inserted instead of updated.
                oldItem is FeedItemUI.LargeBanner && newItem is FeedItemUI.LargeBanner -> oldItem.items.ids() == newItem.items.ids()
                oldItem is FeedItemUI.SmallBanner && newItem is FeedItemUI.SmallBanner -> oldItem.items.ids() == newItem.items.ids()
                else -> oldItem is FeedItemUI.FeedAdItem && newItem is FeedItemUI.FeedAdItem
            }

        /**
         * Uses equals. When two ad rows count as the same item but carry different ads, that
         * difference shows up here as a content change.
         */
        override fun areContentsTheSame(oldItem: FeedItemUI, newItem: FeedItemUI): Boolean = oldItem == newItem

        private fun List<FeedItemUI.ListItem>.ids() = map { it.feed.id }
    }
}
