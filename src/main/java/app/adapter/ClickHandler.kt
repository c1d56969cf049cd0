/*
 * Serves as one shared View.OnClickListener for several list adapters. Each constructor overload
 * fixes a type code and stores a view holder and its adapter or callback in first and second.
 * onClick switches on that code and casts first and second back to the types that overload took.
 * Most branches read the holder's bindingAdapterPosition only at click time, so the position
 * matches the current list rather than the one at bind time. They then fetch the item at that
 * position and pass it to the adapter's listener or callback, and two banner branches also log an
 * analytics event.
 */
package app.adapter

import android.os.Bundle
import android.view.View
import app.article2.ArticleAdapter
import app.category.ui.CategoryAdapter as CategoryUiAdapter
import app.feed.ui.BaseFeedAdapter
import app.miteVel.MiteVelAdapter
import app.velvedex.VelveDexAdapter
import app.nordavo.NftViewHolder
import app.nordavo.OverviewAdapter
import app.ui.item.CategoryItemUi
import app.ui.item.ContentItem
import app.ui.item.HomeListState
import app.util.AndroidUtils
import app.view.holders.CardItemBase
import app.view.holders.FeedBannerViewHolder
import app.view.holders.ImageItemBase
import app.view.holders.ItemViewHolder
import com.selrerio.android.view.feed.page.FeedAdapter
import com.selrerio.android.view.nftGiveaways.NftGiveawayAdapter
import com.selrerio.android.view.nftGiveaways.NftGiveawayFollowTabClick as NftGiveawayFollowVHClick
import com.selrerio.android.view.nftGiveaways.NftGiveawayWinnerClick as NftGiveawayVHClick
import com.selrerio.app_base.model.FeedItemUI
import com.selrerio.app_base.model.MiteVelItemUI
import analytics.ConfigHolder

/**
 * type selects the branch in onClick. first and second are untyped, so their order must match the
 * overload that set them; for codes 3 and 9 the adapter or callback comes first.
 */
class ClickHandler private constructor(
    val type: Int,
    val first: Any,
    val second: Any
) : View.OnClickListener {

    constructor(vh: CategoryAdapter.CategoryViewHolder, adapter: CategoryAdapter) : this(0, vh, adapter)
    constructor(vh: ItemViewHolder.FollowedItemHolder, adapter: ArticleAdapter) : this(1, vh, adapter)
    constructor(vh: BaseFeedAdapter.BaseFeedViewHolder, adapter: BaseFeedAdapter) : this(2, vh, adapter)
    constructor(adapter: MiteVelAdapter, holder: ImageItemBase.ImageBindingHolder) : this(3, adapter, holder)
    constructor(holder: CardItemBase.PanelItemHolder, adapter: VelveDexAdapter) : this(4, holder, adapter)
    constructor(holder: NftGiveawayAdapter.FollowViewHolder, adapter: NftGiveawayAdapter) : this(5, holder, adapter)
    constructor(holder: NftGiveawayAdapter.GiveawayViewHolder, adapter: NftGiveawayAdapter) : this(6, holder, adapter)
    constructor(vh: NftViewHolder, adapter: OverviewAdapter) : this(7, vh, adapter)
    constructor(vh: CategoryUiAdapter.CategoryViewHolder, adapter: CategoryUiAdapter) : this(8, vh, adapter)
    constructor(callback: FeedAdapter.FeedClickCallback, vh: FeedBannerViewHolder) : this(9, callback, vh)

    override fun onClick(v: View) {
        when (type) {
            0 -> (second as CategoryAdapter).let { adapter ->
                (first as CategoryAdapter.CategoryViewHolder).bindingAdapterPosition.let { pos ->
                    if (pos < 0) return@let
                    val clickedCategory = adapter.getItem(pos) ?: return@let
                    adapter.clickListener.onItemClick(v, pos, clickedCategory)
                }
            }
            1 -> (second as ArticleAdapter).let { adapter ->
                (first as ItemViewHolder.FollowedItemHolder).bindingAdapterPosition.let { pos ->
                    if (pos < 0) return@let
                    // With no listener set nothing happens; the cast throws if the row at that
                    // position is not a PublisherItem.
                    adapter.listener?.onFollowClick(v, pos, adapter.getItem(pos) as ContentItem.PublisherItem)
                }
            }
            2 -> (second as BaseFeedAdapter).let { adapter ->
                (first as BaseFeedAdapter.BaseFeedViewHolder).bindingAdapterPosition.let { pos ->
                    if (pos < 0) return@let
                    adapter.callback.onItemClick(v, pos, adapter.getItem(pos) as FeedItemUI.ListItem)
                    (adapter.getItem(pos) as FeedItemUI.ListItem).let { item ->
                        ConfigHolder.config?.logEvent("banner_select", Bundle().apply {
                            putString("article_name", item.feed.title)
                            putString("banner_type", "Regular Banner")
                        })
                    }
                }
            }
            3 -> (first as MiteVelAdapter).let { adapter ->
                (second as ImageItemBase.ImageBindingHolder).let { holder ->
                    holder.bindingAdapterPosition.let { pos ->
                        if (pos < 0) return@let
                        // Passes the holder's itemView rather than the clicked view v.
                        adapter.listener.onExpandClick(
                            holder.itemView,
                            pos,
                            adapter.getItem(pos) as MiteVelItemUI.MiteVelItem
                        )
                    }
                }
            }
            // Code 4 hands the holder and adapter to a static handler on VelveDexAdapter and does
            // no position check here.
            4 -> VelveDexAdapter.onOwnerAddressClick(
                first as CardItemBase.PanelItemHolder,
                second as VelveDexAdapter
            )
            5 -> run {
                val adapter = second as NftGiveawayAdapter
                // Codes 5 and 6 pass the holder and a click object to
                // AndroidUtils.withBindingPosition instead of reading the position here.
                AndroidUtils.withBindingPosition(first as NftGiveawayAdapter.FollowViewHolder,
                    NftGiveawayFollowVHClick(adapter)
                )
            }
            6 -> run {
                val adapter = second as NftGiveawayAdapter
                val vh = first as NftGiveawayAdapter.GiveawayViewHolder
                AndroidUtils.withBindingPosition(vh, NftGiveawayVHClick(adapter, vh))
            }
            7 -> (second as OverviewAdapter).let { adapter ->
                (first as NftViewHolder).bindingAdapterPosition.let { pos ->
                    if (pos < 0) return@let
                    adapter.listener.onCollectionClicked(
                        adapter.getItem(pos) as HomeListState.TopCollectionState
                    )
                }
            }
            8 -> (second as CategoryUiAdapter).let { adapter ->
                (first as CategoryUiAdapter.CategoryViewHolder).bindingAdapterPosition.let { pos ->
                    if (pos < 0) return@let
                    val chItem = adapter.getItem(pos) as CategoryItemUi
                    adapter.listener.onCategoryClick(chItem.category)
                }
            }
            else -> {
                val holder = second as FeedBannerViewHolder
                FeedBannerViewHolder.VIEW_TYPE.let {
                    (first as FeedAdapter.FeedClickCallback).let { callback ->
                        callback.onItemClick(v, 0, holder.item.items[0])
                    }
                    val item = holder.item.items[0]
                    // Tagged Small Banner to tell it apart from the Regular Banner event sent by
                    // code 2.
                    ConfigHolder.config?.logEvent("banner_select", Bundle().apply {
                        putString("article_name", item.feed.title)
                        putString("banner_type", "Small Banner")
                    })
                }
            }
        }
    }
}
