/*
 * Routes clicks from list rows and widgets to their callbacks, using one listener type instead of
 * one class per case. Each constructor stores a fixed kind code together with two references.
 * onClick switches on that code, casts the references back to the exact types that constructor
 * took, and calls the matching listener or callback. Most branches first read the holder's binding
 * adapter position and drop the click when it is negative, so a row not bound to an item fires
 * nothing. The listener keeps no state beyond the three fields set at construction.
 */
package app.adapter

import android.view.View
import app.giveaway.participation.ParticipationConditionAdapter.ParticipationConditionCallback
import app.miteVel.MiteVelAdapter
import app.markets.CoinListAdapter
import app.velvedex.VelveDexAdapter
import app.nordavo.OverviewAdapter
import app.nordavo.TopTraderAdapter
import app.rarity.ui.RaritySearchAdapter
import app.ui.item.CoinItemUi
import app.ui.item.HomeListState
import app.ui.item.SearchResultItem
import app.util.withBindingPosition
import app.view.holders.BackgroundItemHolder
import app.view.holders.CardItemBase.CardTextHolder
import app.view.holders.ConstraintGlideHolder2
import app.view.holders.GlideItemBase.BackgroundGlideHolder
import app.view.holders.ImageItemBase
import app.nordavo.NftViewHolder
import app.view.holders.ListRowHolder
import com.selrerio.android.model.VelveDexItemUI
import com.selrerio.android.model.TopTraderItemUI
import com.selrerio.android.view.nftGiveaways.NftGiveawayStatusClick as NftGiveawayAction
import com.selrerio.android.view.nftGiveaways.NftGiveawayAdapter
import com.selrerio.android.view.nftGiveaways.NftGiveawayAdapter.FollowViewHolder
import com.selrerio.android.view.nftGiveaways.NftGiveawayAdapter.GiveawayViewHolder
import com.selrerio.android.view.nftGiveaways.NftGiveawayFollowClick as NftGiveawayFollowAction
import com.selrerio.android.view.talvoVia.TalvoViaAdapter
import com.selrerio.android.widget.SelectableTimeDuration
import com.selrerio.android.widget.TimeSelector
import com.selrerio.app_base.model.MiteVelItemUI
import com.selrerio.model.NftGiveawayParticipateCondition

/**
 * Click listener shared by several adapters and widgets; [kind] picks the handler
 * that the matching constructor set up.
 */
class AdapterClickListener : View.OnClickListener {
    /**
     * Branch selector for onClick; each constructor writes one fixed value from 0 to 11, and any
     * value without its own branch reaches the final else, which expects a TimeSelector.
     */
    @JvmField val kind: Int
    /**
     * Holds the view holder or the adapter, depending on the constructor; parameter order differs
     * between constructors, so onClick must cast owner and argument in the same order the matching
     * constructor stored them, or the cast throws ClassCastException.
     */
    @JvmField val owner: Any
    @JvmField val argument: Any

    constructor(owner: ListRowHolder, adapter: LoadMoreAdapter) {
        kind = 0
        this.owner = owner
        this.argument = adapter
    }

    constructor(adapter: MiteVelAdapter, owner: ImageItemBase.ImageBindingHolder) {
        kind = 1
        this.owner = adapter
        this.argument = owner
    }

    constructor(adapter: CoinListAdapter, owner: BackgroundItemHolder) {
        kind = 2
        this.owner = adapter
        this.argument = owner
    }

    constructor(holder: CardTextHolder, adapter: VelveDexAdapter) {
        kind = 3
        this.owner = holder
        this.argument = adapter
    }

    constructor(holder: FollowViewHolder, adapter: NftGiveawayAdapter) {
        kind = 4
        this.owner = holder
        this.argument = adapter
    }
    constructor(holder: GiveawayViewHolder, adapter: NftGiveawayAdapter) {
        kind = 5
        this.owner = holder
        this.argument = adapter
    }

    constructor(owner: NftViewHolder, argument: OverviewAdapter) {
        this.kind = 6
        this.owner = owner
        this.argument = argument
    }

    constructor(owner: TopTraderAdapter, argument: ConstraintGlideHolder2) {
        this.kind = 7
        this.owner = owner
        this.argument = argument
    }

    constructor(adapter: TalvoViaAdapter, holder: TalvoViaAdapter.ViewHolder) {
        kind = 8
        this.owner = adapter
        this.argument = holder
    }

    constructor(holder: BackgroundGlideHolder, adapter: RaritySearchAdapter) {
        kind = 9
        this.owner = holder
        this.argument = adapter
    }

    constructor(owner: ParticipationConditionCallback, holder: NftGiveawayParticipateCondition) {
        this.kind = 10
        this.owner = owner
        this.argument = holder
    }

    constructor(owner: TimeSelector, argument: SelectableTimeDuration) {
        this.kind = 11
        this.owner = owner
        this.argument = argument
    }

    override fun onClick(view: View) {
        when(kind) {
            0 -> {
                val owner = owner as ListRowHolder
                val adapter = argument as LoadMoreAdapter
                // Only the sign of the position is checked and no item is read, so a bound footer
                // row just asks the optional listener to load more, and a null listener makes the
                // click do nothing.
                if (owner.bindingAdapterPosition >= 0) adapter.listener?.onLoadMore()
            }
            1 -> {
                val adapter = owner as MiteVelAdapter
                val owner = argument as ImageItemBase.ImageBindingHolder
                val position = owner.bindingAdapterPosition
                if (position >= 0) {
                    // The cast assumes the item at this position is a MiteVelItem; any other item
                    // type throws ClassCastException.
                    adapter.listener.onImageClick(adapter.getItem(position) as MiteVelItemUI.MiteVelItem)
                }
            }
            2 -> {
                val adapter = owner as CoinListAdapter
                val holder = argument as BackgroundItemHolder
                val position = holder.bindingAdapterPosition
                if (position >= 0 ) {
                    adapter.callback.onCoinClick(adapter.getItem(position) as CoinItemUi)
                }
            }
            3 -> {
                val holder = owner as CardTextHolder
                val adapter = argument as VelveDexAdapter
                val position =  holder.bindingAdapterPosition
                if (position >= 0) {
                    // Only the URL is handed on, so the listener never sees the item itself.
                    val item = adapter.getItem(position) as VelveDexItemUI.OpenSeaItemUI
                    adapter.listener.onOpenSeaClick(item.openSeaUrl)
                }
            }
            4 -> {
                val holder = owner as FollowViewHolder
                val adapter = argument as NftGiveawayAdapter
                // Position handling happens inside withBindingPosition, which receives an action
                // object built from the adapter rather than a position read here.
                holder.withBindingPosition(NftGiveawayFollowAction(adapter))
            }
            5 -> {
                val holder = owner as GiveawayViewHolder
                val adapter = argument as NftGiveawayAdapter
                // Unlike the follow branch above, this action is built from the holder as well as
                // the adapter.
                holder.withBindingPosition(NftGiveawayAction(holder, adapter))
            }
            6 -> {
                val owner = owner as NftViewHolder
                val adapter = argument as OverviewAdapter
                val position = owner.bindingAdapterPosition
                // Same guard as the other position branches: position -1 skips the call, while
                // position 3 passes the adapter's fourth item.
                if (position >= 0) {
                    adapter.listener.onCollectionClicked(adapter.getItem(position) as HomeListState.TopCollectionState)
                }
            }
            7 -> {
                val owner = owner as TopTraderAdapter
                val holder = argument as ConstraintGlideHolder2
                val position = holder.bindingAdapterPosition
                if (position >= 0) {
                    owner.listener.onTopTraderClicked(owner.getItem(position) as TopTraderItemUI)
                }
            }
            8 -> {
                val owner = owner as TalvoViaAdapter
                val holder = argument as TalvoViaAdapter.ViewHolder
                // No position check here; the holder's own item field is used, and the !! operator
                // throws NullPointerException if no item is set on the holder when it is clicked.
                owner.listener.onProjectClick(holder.item!!)
            }
            9 -> {
                val owner = owner as BackgroundGlideHolder
                val adapter = argument as RaritySearchAdapter
                val position = owner.bindingAdapterPosition
                if (position >= 0) {
                    // getItem may yield null here, in which case let skips the callback; a
                    // non-null item must be a RecentAddedItem for the cast to succeed.
                    adapter.getItem(position)?.let {
                        adapter.listener.onNftCollectionClick((it as SearchResultItem.RecentAddedItem).nftCollection)
                    }
                }
            }
            10 -> {
                val owner = owner as ParticipationConditionCallback
                val holder = argument as NftGiveawayParticipateCondition
                // Neither reference is a view holder, so there is no position to check; the
                // condition stored at construction goes straight to the callback.
                owner.onConditionLinkClicked(holder)
            }
            else -> {
                val owner = owner as TimeSelector
                val item = argument as SelectableTimeDuration
                // The selector is updated first and the listener is told afterwards; a null
                // listener skips only the notification, not the update.
                owner.setTimeDuration(item)
                owner.listener?.onTimeSelected(item)
            }
        }
    }
}
