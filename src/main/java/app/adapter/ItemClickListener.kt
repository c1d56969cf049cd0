/*
 * Dispatches clicks from six kinds of adapter rows to their callbacks through one
 * View.OnClickListener type. Each constructor fixes a kind code and two references. onClick casts
 * them back and calls the adapter's listener or the holder's callback, skipping rows whose binding
 * adapter position is negative. The feed branch also logs an analytics event after the callback
 * when a config is available.
 */
package app.adapter

import android.os.Bundle
import android.view.View
import analytics.ConfigHolder
import app.collection.RarityAdapter
import app.nordavo.OverviewAdapter
import app.rarity.ui.RaritySearchAdapter
import app.ui.item.HomeListState
import app.ui.item.RarityListItem
import app.ui.item.SearchResultItem
import app.ui.item.SelectedTraitItem.SelectedTraitItemUi
import app.view.holders.CardAndTextBase.CardGlideHolder
import app.view.holders.CardListViewHolder.CardItemViewHolder
import app.view.holders.GlideItemBase.ConstraintGlideHolder
import app.view.holders.ImageItemHolder
import app.nordavo.NftViewHolder
import app.view.holders.ListRowHolder
import com.selrerio.android.view.feed.page.FeedAdapter
import com.selrerio.app_base.model.FeedItemUI

/**
 * Click listener shared by several adapters; [kind] picks the handler that the
 * matching constructor set up.
 */
class ItemClickListener : View.OnClickListener {
    /**
     * Set to 0 through 5 by the constructors; the else branch handles 5 and also catches any other
     * value, casting owner to CardItemViewHolder.
     */
    @JvmField val kind: Int
    /**
     * The view holder for kinds 0, 1, 3, 4 and 5, and the RarityAdapter for kind 2, matching each
     * constructor's parameter order.
     */
    @JvmField val owner: Any
    @JvmField val argument: Any

    constructor(owner: ListRowHolder, adapter: LoadMoreAdapter) {
        kind = 0
        this.owner = owner
        this.argument = adapter
    }

    constructor(owner: ImageItemHolder, adapter: FeedAdapter) {
        kind = 1
        this.owner = owner
        this.argument = adapter
    }

    constructor(owner: RarityAdapter, holder: CardGlideHolder) {
        kind = 2
        this.owner = owner
        this.argument = holder
    }

    constructor(owner: NftViewHolder, adapter: OverviewAdapter) {
        kind = 3
        this.owner = owner
        this.argument = adapter
    }

    constructor(owner: ConstraintGlideHolder, adapter: RaritySearchAdapter) {
        kind = 4
        this.owner = owner
        this.argument = adapter
    }

    constructor(owner: CardItemViewHolder, item: SelectedTraitItemUi) {
        kind = 5
        this.owner = owner
        this.argument = item
    }

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val holder = owner as ListRowHolder
                val adapter = argument as LoadMoreAdapter
                // The footer click goes to the load-more event's retry rather than to a listener,
                // and only while the row is bound.
                if (holder.bindingAdapterPosition >= 0) adapter.loadMoreEvent.onRetry()
            }

            1 -> {
                val owner = owner as ImageItemHolder
                val adapter = argument as FeedAdapter
                val position = owner.bindingAdapterPosition
                if (position >= 0) {
                    val item = adapter.getItem(position) as FeedItemUI.ListItem
                    // The callback runs before any logging and receives the clicked view and
                    // position along with the item.
                    adapter.callback.onItemClick(view, position, item)
                    // Logging is skipped entirely when no config is held; the event carries the
                    // title, the publisher name, and the string forms of the published date and
                    // the tags.
                    ConfigHolder.config?.let {config ->
                        config.logEvent("article_select", Bundle().apply { 
                            putString("article_name", item.feed.title)
                            putString("publisher", item.feed.publisher.name)
                            putString("published_time", item.feed.publishedDate.toString())
                            putString("tag", item.feed.tags.toString())
                        })
                    }
                }
            }

            2 -> {
                val owner = owner as RarityAdapter
                val holder = argument as CardGlideHolder
                val position = holder.bindingAdapterPosition
                if (position >= 0) owner.listener.onRarityClick(owner.getItem(position) as RarityListItem.RarityItem)
            }

            3 -> {
                val holder = owner as NftViewHolder
                val adapter = argument as OverviewAdapter
                val position = holder.bindingAdapterPosition
                if (position >= 0) {
                    adapter.listener.onCollectionDetailClicked(adapter.getItem(position) as HomeListState.TopCollectionState)
                }
            }

            4 -> {
                val owner = owner as ConstraintGlideHolder
                val adapter = argument as RaritySearchAdapter
                val position = owner.bindingAdapterPosition
                if (position >= 0) {
                    // A null item is skipped; a non-null one must be a MatchedItem, whereas the
                    // rarity search branch in AdapterClickListener expects a RecentAddedItem.
                    adapter.getItem(position)?.let {
                        adapter.listener.onNftCollectionClick((it as SearchResultItem.MatchedItem).nftCollection)
                    }
                }
            }

            else -> {
                val holder = owner as CardItemViewHolder
                val item = argument as SelectedTraitItemUi
                // No position check: the trait item stored at construction is passed, whatever the
                // holder's current position is.
                holder.callback.onRemoveTraitClick(item)
            }
        }
    }
}
