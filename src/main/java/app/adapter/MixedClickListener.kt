/*
 * Sends clicks from rows and banners to their adapters' listeners or callbacks through one
 * View.OnClickListener type. Each constructor stores a kind code with two references, and onClick
 * casts them back according to that code. Most row branches read the binding adapter position and
 * ignore negative values. A few branches hand off to helpers on the adapter or to
 * withBindingPosition instead. The banner branch also logs an analytics event when a config is
 * available.
 */
package app.adapter

import android.os.Bundle
import android.view.View
import analytics.ConfigHolder
import app.adapter.ImageAdapter.ImageViewHolder
import app.article2.ArticleAdapter
import app.emailsuffix.EmailSuffixAdapter
import app.emailsuffix.EmailSuffixAdapter.SuffixViewHolder
import app.miteVel.MiteVelAdapter
import app.velvedex.VelveDexAdapter
import app.nordavo.NftListAdapter
import app.rarity.filter.RarityFilterParentAction
import app.rarity.filter.RarityFilterParentAdapter
import app.ui.item.ContentItem
import app.ui.item.EmailSuffixItemUi
import app.util.withBindingPosition
import app.view.holders.CardItemBase.PanelItemHolder
import app.view.holders.FeedBannerViewHolder
import app.view.holders.ImageBackgroundHolder
import app.view.holders.ImageItemBase.ImageBindingHolder
import app.view.holders.ItemViewHolder.FollowedItemHolder
import app.view.holders.MaterialImageHolder
import app.view.holders.SortListViewHolder.SortFooterViewHolder
import com.selrerio.android.model.TopSaleItemUI
import com.selrerio.android.view.feed.page.FeedAdapter
import com.selrerio.android.view.nftGiveaways.NftGiveawayAdapter
import com.selrerio.android.view.nftGiveaways.NftGiveawayAdapter.FollowViewHolder
import com.selrerio.android.view.nftGiveaways.NftGiveawayFollowLinkClick as NftGiveawayFollowHolderAction
import com.selrerio.app_base.model.MiteVelItemUI

/**
 * Click listener shared by several adapters; [kind] picks the handler that the
 * matching constructor set up.
 */
class MixedClickListener : View.OnClickListener {
    /**
     * Values 0 to 9 are used; the FeedClickCallback constructor writes 9 even though it is
     * declared third, and 9 is served by the final else, as is any unlisted value.
     */
    @JvmField val kind: Int
    /**
     * Adapter or callback for kinds 0, 2, 5, 6, 8 and 9, and view holder for kinds 1, 3, 4 and 7;
     * onClick casts in that same order.
     */
    @JvmField val owner: Any
    @JvmField val argument: Any

    constructor(owner: ImageAdapter, holder: ImageViewHolder) {
        kind = 0
        this.owner = owner
        this.argument = holder
    }

    constructor(holder: FollowedItemHolder, adapter: ArticleAdapter) {
        kind = 1
        this.owner = holder
        this.argument = adapter
    }

    constructor(adapter: FeedAdapter.FeedClickCallback, holder: FeedBannerViewHolder) {
        this.kind = 9
        this.owner = adapter
        this.argument = holder
    }
    constructor(adapter: MiteVelAdapter, holder: ImageBindingHolder) {
        kind = 2
        this.owner = adapter
        this.argument = holder
    }

    constructor(holder: PanelItemHolder, adapter: VelveDexAdapter) {
        kind = 3
        this.owner = holder
        this.argument = adapter
    }

    constructor(holder: FollowViewHolder, adapter: NftGiveawayAdapter) {
        kind = 4
        this.owner = holder
        this.argument = adapter
    }

    constructor(owner: NftListAdapter, holder: ImageBackgroundHolder) {
        kind = 5
        this.owner = owner
        this.argument = holder
    }

    /**
     * Same adapter type as kind 5 but a different holder type, so the holder class alone decides
     * which branch handles the click.
     */
    constructor(owner: NftListAdapter, holder: MaterialImageHolder) {
        kind = 6
        this.owner = owner
        this.argument = holder
    }

    constructor(holder: SortFooterViewHolder, owner: RarityFilterParentAdapter) {
        kind = 7
        this.owner = holder
        this.argument = owner
    }

    constructor(owner: EmailSuffixAdapter, holder: SuffixViewHolder) {
        kind = 8
        this.owner = owner
        this.argument = holder
    }

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val owner = owner as ImageAdapter
                val holder = argument as ImageViewHolder
                // No position check; the link is read from the holder at the moment of the click.
                owner.callback.onImageSelected(holder.link)
            }

            1 -> {
                val holder = owner as FollowedItemHolder
                val adapter = argument as ArticleAdapter
                val position = holder.bindingAdapterPosition
                if (position >= 0) {
                    // The listener is nullable, so with none set the click does nothing; the view
                    // and position go along with the publisher item.
                    adapter.listener?.onUnfollowClick(
                        view,
                        position,
                        adapter.getItem(position) as ContentItem.PublisherItem
                    )
                }
            }

            2 -> {
                val adapter = owner as MiteVelAdapter
                val holder = argument as ImageBindingHolder
                val position = holder.bindingAdapterPosition
                // The holder's itemView is passed rather than the clicked view, and the two differ
                // when this listener is attached to a child view.
                if (position >= 0) adapter.listener.onArticleClick(
                    holder.itemView,
                    position,
                    adapter.getItem(position) as MiteVelItemUI.MiteVelItem
                )
            }

            3 -> {
                val holder = owner as PanelItemHolder
                val adapter = argument as VelveDexAdapter
                // All handling for this click lives in a static helper on VelveDexAdapter that
                // takes both references.
                VelveDexAdapter.onOwnerAddressClick(holder, adapter)
            }

            4 -> {
                val holder = owner as FollowViewHolder
                val adapter = argument as NftGiveawayAdapter
                holder.withBindingPosition(NftGiveawayFollowHolderAction(adapter))
            }

            5 -> {
                val adapter = owner as NftListAdapter
                val holder = argument as ImageBackgroundHolder
                val position = holder.bindingAdapterPosition
                if (position >= 0) {
                    adapter.listener.onTopSaleItemClicked(adapter.getItem(position) as TopSaleItemUI)
                }
            }

            6 -> {
                val adapter = owner as NftListAdapter
                val holder = argument as MaterialImageHolder
                // Position handling and item lookup are left to the adapter's own
                // onViewHolderClick.
                adapter.onViewHolderClick(holder)
            }

            7 -> {
                val holder = owner as SortFooterViewHolder
                val adapter = argument as RarityFilterParentAdapter
                // As in kind 4, the position work happens inside withBindingPosition, here with an
                // action built from the filter adapter.
                holder.withBindingPosition(RarityFilterParentAction(adapter))
            }

            8 -> {
                val adapter = owner as EmailSuffixAdapter
                val holder = argument as SuffixViewHolder
                val position = holder.bindingAdapterPosition
                // Only the item's suffix string reaches the callback.
                if (position >= 0) adapter.callback.onSuffixClick(
                    (adapter.getItem(position) as EmailSuffixItemUi).suffix
                )
            }

            else -> {
                // No binding position is read: the callback gets the constant position 1 and the
                // banner's item at index 1, and a banner with fewer than two items throws
                // IndexOutOfBoundsException.
                val adapter = owner as FeedAdapter.FeedClickCallback
                val holder = argument as FeedBannerViewHolder
                // The banner's second card
                adapter.onItemClick(view, 1, holder.item.items[1])
                val item = holder.item.items[1]
                // The event is logged after the callback and only when a config is held;
                // banner_type is always the literal Small Banner for this branch.
                ConfigHolder.config?.let {config ->
                    config.logEvent("banner_select", Bundle().apply {
                        putString("article_name", item.feed.title)
                        putString("banner_type", "Small Banner")
                    })
                }
            }
        }
    }
}
