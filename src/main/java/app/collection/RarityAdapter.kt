/*
 * Shows a collection's tokens as rarity cards, or one message row when a search filter matches
 * nothing. Each RarityListItem subtype becomes a layout id that serves as the view type.
 * onCreateViewHolder builds a card holder by looking up its child views by hand, or a text-only
 * holder, and onBindViewHolder fills whichever holder it gets. Cards are made clickable once at
 * creation through an ItemClickListener that gets this adapter and the holder, and
 * TokenDiffCallback decides which rows change.
 */
package app.collection

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.ListAdapter
import androidx.viewbinding.ViewBindings

import com.selrerio.android.R
import com.selrerio.android.widget.PlaceholderImageView
import com.bumptech.glide.RequestManager
import com.google.android.material.card.MaterialCardView

import app.adapter.ItemClickListener
import app.util.show
import app.databinding.EmptyResultItemBinding
import app.databinding.MintTableBinding
import app.ui.diff.TokenDiffCallback
import app.util.CommonUtils
import app.common.loadImage
import app.ui.item.RarityListItem
import app.view.holders.CardAndTextBase

class RarityAdapter(
    val requestManager: RequestManager,
    val listener : RarityListener
) : ListAdapter<RarityListItem, CardAndTextBase>(TokenDiffCallback()) {

    interface RarityListener {
        fun onRarityClick(rarityItem: RarityListItem.RarityItem)
    }

    /** Public, for the click listeners that read the clicked row's item. */
    public override fun getItem(position: Int): RarityListItem = super.getItem(position)

    /**
     * The when has no else branch, so it compiles only if these two subtypes cover every
     * RarityListItem.
     */
    override fun getItemViewType(position: Int): Int {
        return when (currentList[position]) {
            is RarityListItem.RarityItem -> {
                R.layout.rarity_item
            }
            is RarityListItem.EmptyFilterItem -> {
                R.layout.empty_result_item
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardAndTextBase {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            R.layout.rarity_item -> {
                val view = inflater.inflate(R.layout.rarity_item, parent, false)
                // Look up each child view in turn; the first one missing is reported by its id
                var missingId = R.id.eth_price
                val ethPrice = ViewBindings.findChildViewById<TextView>(view, R.id.eth_price)
                if (ethPrice != null) {
                    missingId = R.id.name
                    val name = ViewBindings.findChildViewById<TextView>(view, R.id.name)
                    if (name != null) {
                        missingId = R.id.owner_address
                        val ownerAddress = ViewBindings.findChildViewById<TextView>(view, R.id.owner_address)
                        if (ownerAddress != null) {
                            missingId = R.id.owner_thumb
                            val ownerThumb = ViewBindings.findChildViewById<PlaceholderImageView>(view, R.id.owner_thumb)
                            if (ownerThumb != null) {
                                missingId = R.id.rank
                                val rank = ViewBindings.findChildViewById<TextView>(view, R.id.rank)
                                if (rank != null) {
                                    missingId = R.id.thumb
                                    val thumb = ViewBindings.findChildViewById<PlaceholderImageView>(view, R.id.thumb)
                                    if (thumb != null) {
                                        // The inflated root must be a MaterialCardView or this
                                        // cast throws.
                                        val binding = MintTableBinding(view as MaterialCardView, ethPrice, name, ownerAddress, ownerThumb, rank, thumb)
                                        return CardAndTextBase.CardGlideHolder(binding, requestManager).apply {
                                            // Set once at creation; the listener is handed the
                                            // adapter and the holder rather than a fixed item.
                                            this.binding.root.setOnClickListener(ItemClickListener(this@RarityAdapter, this))
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only after a lookup returned null, and missingId names it: if eth_price,
                // name, owner_address and owner_thumb are found but rank is not, the message
                // reports rank.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            R.layout.empty_result_item -> {
                val binding = EmptyResultItemBinding.inflate(inflater, parent, false)
                CardAndTextBase.TextOnlyHolder(binding)
            }
            else -> throw IllegalArgumentException("Not support item id $viewType")
        }
    }

    override fun onBindViewHolder(holder: CardAndTextBase, position: Int) {
        when (holder) {
            is CardAndTextBase.CardGlideHolder -> {
                // The cast holds because only RarityItem rows get the rarity_item layout that
                // produces a CardGlideHolder.
                val item = (currentList[position] as RarityListItem.RarityItem)
                holder.binding.apply {
                    thumb.loadImage(holder.requestManager, item.nft.thumb)
                    name.text = item.nft.name
                    // The rank is passed as the format argument of the rank_prefix string
                    // resource.
                    rank.text = root.context.getString(R.string.rank_prefix, item.rank)
                    ownerThumb.loadImage(holder.requestManager, item.ownerThumb)
                    ownerAddress.text = item.ownerAddress
                    // Both branches set the price's visibility, since a recycled card may carry
                    // the previous row's state; INVISIBLE keeps the price's space in the layout.
                    if (item.isRarityListed) {
                        ethPrice.show()
                        ethPrice.text = CommonUtils.prefixWithMarker(item.ethPrice)
                    } else {
                        ethPrice.visibility = View.INVISIBLE
                    }
                }
            }
            is CardAndTextBase.TextOnlyHolder -> {
                // Only EmptyFilterItem rows get the empty_result_item layout and hence a
                // TextOnlyHolder.
                val item = currentList[position] as RarityListItem.EmptyFilterItem
                // Names the term that matched nothing.
                holder.binding.message.text = holder.binding.root.context.getString(R.string.no_result_found, item.filterTerm)
            }
        }

    }

}
