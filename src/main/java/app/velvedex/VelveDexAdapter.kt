/*
 * Renders a detail list of VelveDexItemUI rows in a RecyclerView, and each row kind has its own
 * layout and view holder. getItemViewType maps an item to a layout resource ID. onCreateViewHolder
 * inflates that same layout, builds the matching binding and holder, and attaches click listeners.
 * onBindViewHolder then casts the item to the type that holder expects and fills its views. Owner
 * clicks are matched back to the current item when the click happens and are passed to the
 * OwnerActionListener, while ListAdapter diffs list changes with VelveDexDiffCallback.
 */
package app.velvedex

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.ListAdapter
import app.adapter.AdapterClickListener
import app.common.loadImage
import app.databinding.CardBinding
import app.databinding.ItemBinding
import app.databinding.MintTableBinding
import app.databinding.NameBinding
import app.databinding.TraitBinding
import app.ui.diff.VelveDexDiffCallback
import app.resources.resolveSpacing
import app.util.CommonUtils
import app.util.hide
import app.util.show
import app.view.holders.CardItemBase
import app.view.holders.CardItemBase.CardHolder
import app.view.holders.CardItemBase.CardTextHolder
import app.view.holders.CardItemBase.ChipCardHolder
import app.view.holders.CardItemBase.MaterialCardHolder
import app.view.holders.CardItemBase.PanelItemHolder
import app.view.holders.CardItemBase.ProfileItemHolder
import app.view.holders.CardItemBase.SwitchCardHolder
import com.selrerio.android.R
import com.selrerio.android.model.VelveDexItemUI
import com.selrerio.android.widget.PlaceholderImageView
import com.bumptech.glide.RequestManager
import com.google.android.material.card.MaterialCardView
import java.util.Objects
import androidx.viewbinding.ViewBindings

/**
 * Adapter for the NFT detail screen. Each item type has its own layout and holder, and list
 * updates are diffed by VelveDexDiffCallback.
 */
class VelveDexAdapter(private val requestManager: RequestManager, listener: OwnerActionListener) :
    ListAdapter<VelveDexItemUI, CardItemBase>(VelveDexDiffCallback()) {

    /**
     * Exposed as a public property so that the companion's onOwnerAddressClick can reach the
     * listener through the adapter instance it is given.
     */
    val listener = listener

    /** Public, for the click listeners that read the clicked row's item. */
    public override fun getItem(position: Int): VelveDexItemUI = super.getItem(position)

    /**
     * The view type returned here is itself a layout resource ID, which onCreateViewHolder
     * inflates directly. The when has no else branch, so each new VelveDexItemUI subtype needs a
     * branch here and a matching branch in onCreateViewHolder. BottomDecorationUI is matched by
     * equality as a single object rather than by an is-check.
     */
    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is VelveDexItemUI.NameItemUI                   -> R.layout.nft_detail_name
        is VelveDexItemUI.OwnerInfoItemUI              -> R.layout.nft_detail_owner_info_item
        VelveDexItemUI.BottomDecorationUI              -> R.layout.nft_detail_bottom_decoration_item
        is VelveDexItemUI.OpenSeaItemUI                -> R.layout.view_on_open_sea_item
        is VelveDexItemUI.RarityScoreItemUI            -> R.layout.nft_detail_rank_score_item
        is VelveDexItemUI.RarityBreakdownItemUI        -> R.layout.nft_detail_break_down_title
        is VelveDexItemUI.TraitItemUI                  -> R.layout.rarity_trait_item
    }

    override fun onBindViewHolder(holder: CardItemBase, position: Int) {
        val data = getItem(position)
        // The casts in each branch hold only because each holder type is built from exactly one
        // layout, and getItemViewType picks that layout for exactly one item type; breaking that
        // pairing throws ClassCastException. Holders that match none of the four branches fall to
        // the else and get no data bound.
        when (holder) {
            is ProfileItemHolder -> {
                data as VelveDexItemUI.NameItemUI
                with(holder.binding) {
                    secondaryText.text = data.name
                }
            }
            is CardHolder -> {
                data as VelveDexItemUI.RarityScoreItemUI
                // The rank text comes from the rank_prefix format string with rarityRank as its
                // argument, while the rarity score is shown exactly as the item holds it.
                with(holder.binding) {
                    (rarityRank as TextView).text = root.context.getString(R.string.rank_prefix, data.rarityRank)
                    aliensRarity.text = data.aliensRarityScore
                }
            }
            is PanelItemHolder -> {
                data as VelveDexItemUI.OwnerInfoItemUI
                with(holder.binding) {
                    titleView.text = data.collectionName
                    (imageView as PlaceholderImageView).loadImage(
                        holder.requestManager,
                        data.collectionThumb
                    )
                    // The row shows displayAddress, but a click on it reports the same item's
                    // fullAddress through onOwnerAddressClick.
                    dateView.text = data.displayAddress
                    // Both branches set visibility and padding because a recycled holder keeps
                    // whatever state its last row left behind. An empty ownerThumb hides the owner
                    // image and pulls the address flush left. Otherwise the image is shown and
                    // loaded, and the address is indented by the resolveSpacing value.
                    if(data.ownerThumb.isEmpty()) {
                        (actionView as PlaceholderImageView).hide()
                        dateView.updatePadding(left = 0)
                    } else {
                        (actionView as PlaceholderImageView).show()
                        (actionView as PlaceholderImageView).loadImage(
                            holder.requestManager,
                            data.ownerThumb
                        )
                        dateView.updatePadding(left = root.context.resolveSpacing().toInt())
                    }
                }
            }
            is SwitchCardHolder -> {
                data as VelveDexItemUI.TraitItemUI
                // Only the trait name goes through CommonUtils.capitalizeFirst; the type, change
                // and percentage strings are shown as provided.
                with(holder.binding) {
                    (traitType as TextView).text = data.type
                    (traitName as TextView).text = CommonUtils.capitalizeFirst(data.name)
                    (rarityNumberChange as TextView).text = data.change
                    (rarityPercentage as TextView).text = data.percentageChange
                }
            }
            else -> {}
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardItemBase {
        // Each viewType arriving here is a layout ID produced by getItemViewType. Layouts are
        // inflated with attachToRoot false because RecyclerView adds the item view to the parent
        // itself.
        val layoutInflater = LayoutInflater.from(parent.context)
        val viewHolder: CardItemBase = when (viewType) {
            R.layout.nft_detail_name -> {
                val view = layoutInflater.inflate(R.layout.nft_detail_name, parent, false)
                Objects.requireNonNull(view, "rootView")
                // The root is cast straight to TextView, so the nft_detail_name layout must have a
                // TextView as its root or this throws ClassCastException.
                val textView = view as TextView
                ProfileItemHolder(NameBinding(textView, textView, 1))
            }
            R.layout.nft_detail_owner_info_item -> {
                val view = layoutInflater.inflate(R.layout.nft_detail_owner_info_item, parent, false)
                // Each required child is looked up by ID. A missing child throws through
                // missingView, which names the resource, and a child of the wrong class fails the
                // cast.
                val collectionName = ViewBindings.findChildViewById(view, R.id.collection_name) as TextView?
                    ?: throw missingView(view, R.id.collection_name)
                val collectionThumb = ViewBindings.findChildViewById(view, R.id.collection_thumb) as PlaceholderImageView?
                    ?: throw missingView(view, R.id.collection_thumb)
                val collectionTitle = ViewBindings.findChildViewById(view, R.id.collection_title) as TextView?
                    ?: throw missingView(view, R.id.collection_title)
                val guideline = ViewBindings.findChildViewById(view, R.id.guideline) as Guideline?
                    ?: throw missingView(view, R.id.guideline)
                val ownerAddress = ViewBindings.findChildViewById(view, R.id.owner_address) as TextView?
                    ?: throw missingView(view, R.id.owner_address)
                val ownerThumb = ViewBindings.findChildViewById(view, R.id.owner_thumb) as PlaceholderImageView?
                    ?: throw missingView(view, R.id.owner_thumb)
                val ownerTitle = ViewBindings.findChildViewById(view, R.id.owner_title) as TextView?
                    ?: throw missingView(view, R.id.owner_title)
                // The argument order must follow the ItemBinding constructor, which takes the
                // owner views as title, thumb, address, unlike the lookup order above.
                val binding = ItemBinding(
                    view as ConstraintLayout, collectionName, collectionThumb, collectionTitle, guideline,
                    ownerTitle, ownerThumb, ownerAddress
                )
                // Listeners are attached once per holder rather than on every bind, so they
                // resolve the row only when clicked.
                val holder = PanelItemHolder(binding, requestManager)
                // The address text and the owner image both route to the same handler.
                holder.binding.dateView.setOnClickListener { onOwnerAddressClick(holder, this) }
                (holder.binding.actionView as PlaceholderImageView).setOnClickListener {
                    onOwnerAddressClick(holder, this)
                }
                holder
            }
            R.layout.nft_detail_bottom_decoration_item -> {
                val view = layoutInflater.inflate(R.layout.nft_detail_bottom_decoration_item, parent, false)
                Objects.requireNonNull(view, "rootView")
                // Decoration rows get nothing in onBindViewHolder; the layout root only has to be
                // a MaterialCardView for this cast.
                ChipCardHolder(CardBinding(view as MaterialCardView, 0))
            }
            R.layout.view_on_open_sea_item -> {
                val view = layoutInflater.inflate(R.layout.view_on_open_sea_item, parent, false)
                Objects.requireNonNull(view, "rootView")
                CardTextHolder(CardBinding(view as MaterialCardView, 2)).apply {
                    // Clicks on the whole OpenSea card are handed to AdapterClickListener together
                    // with this holder and the adapter.
                    binding.root.setOnClickListener(AdapterClickListener(this, this@VelveDexAdapter))
                }
            }
            R.layout.nft_detail_rank_score_item -> {
                val view = layoutInflater.inflate(R.layout.nft_detail_rank_score_item, parent, false)
                val aliensRarity = ViewBindings.findChildViewById(view, R.id.aliens_rarity) as TextView?
                    ?: throw missingView(view, R.id.aliens_rarity)
                val aliensRarityTitle = ViewBindings.findChildViewById(view, R.id.aliens_rarity_title) as TextView?
                    ?: throw missingView(view, R.id.aliens_rarity_title)
                val guideline = ViewBindings.findChildViewById(view, R.id.guideline) as Guideline?
                    ?: throw missingView(view, R.id.guideline)
                val rarityRank = ViewBindings.findChildViewById(view, R.id.rarity_rank) as TextView?
                    ?: throw missingView(view, R.id.rarity_rank)
                val rarityRankTitle = ViewBindings.findChildViewById(view, R.id.rarity_rank_title) as TextView?
                    ?: throw missingView(view, R.id.rarity_rank_title)
                // The divider is looked up as a plain View because the binding needs only the view
                // itself, with no cast to a narrower class.
                val verticalDivider = ViewBindings.findChildViewById<View>(view, R.id.vertical_divider)
                    ?: throw missingView(view, R.id.vertical_divider)
                CardHolder(
                    MintTableBinding(
                        view as MaterialCardView, aliensRarity, aliensRarityTitle, guideline, rarityRank,
                        rarityRankTitle, verticalDivider
                    )
                )
            }
            R.layout.nft_detail_break_down_title -> {
                val view = layoutInflater.inflate(R.layout.nft_detail_break_down_title, parent, false)
                Objects.requireNonNull(view, "rootView")
                // Like the decoration row, the breakdown title is static and needs only its card
                // root.
                MaterialCardHolder(CardBinding(view as MaterialCardView, 1))
            }
            R.layout.rarity_trait_item -> {
                val view = layoutInflater.inflate(R.layout.rarity_trait_item, parent, false)
                val background = ViewBindings.findChildViewById<View>(view, R.id.background)
                    ?: throw missingView(view, R.id.background)
                val rarityNumberChange = ViewBindings.findChildViewById(view, R.id.rarity_number_change) as TextView?
                    ?: throw missingView(view, R.id.rarity_number_change)
                val rarityPercentage = ViewBindings.findChildViewById(view, R.id.rarity_percentage) as TextView?
                    ?: throw missingView(view, R.id.rarity_percentage)
                val traitName = ViewBindings.findChildViewById(view, R.id.trait_name) as TextView?
                    ?: throw missingView(view, R.id.trait_name)
                val traitType = ViewBindings.findChildViewById(view, R.id.trait_type) as TextView?
                    ?: throw missingView(view, R.id.trait_type)
                SwitchCardHolder(
                    TraitBinding(
                        view as MaterialCardView, background, rarityNumberChange, rarityPercentage, traitName,
                        traitType
                    )
                )
            }
            else -> {
                // Reached only for a view type that getItemViewType never produces.
                throw IllegalArgumentException("Does not support $viewType")
            }
        }
        return viewHolder
    }

    // Error raised when a required child view is absent from an inflated layout.
    private fun missingView(view: View, id: Int) =
        NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

    companion object {
        fun onOwnerAddressClick(
            holder: PanelItemHolder,
            adapter: VelveDexAdapter
        ) {
            // bindingAdapterPosition is read at click time, so a holder that has moved reports its
            // current row. It is -1 (RecyclerView.NO_POSITION) while the holder is unbound or its
            // position is pending, and the guard drops such clicks.
            val pos = holder.bindingAdapterPosition
            if (pos >= 0) {
                // The cast assumes the row at pos is an owner-info item, which holds while this
                // holder came from the owner layout. The listener receives fullAddress, not the
                // shortened text shown in the row.
                val model = adapter.getItem(pos) as VelveDexItemUI.OwnerInfoItemUI
                adapter.listener.onOwnerClick(model.fullAddress)
            }
        }
    }

    /**
     * FragmentOwnerActions implements this interface, sending owner clicks to the fragment's view
     * model and URLs to a custom tab.
     */
    interface OwnerActionListener {
        fun onOwnerClick(address: String)
        fun openUrl(url: String)

        /** The OpenSea card (AdapterClickListener) opens its link as any other. */
        fun onOpenSeaClick(url: String) = openUrl(url)
    }
}
