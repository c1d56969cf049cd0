/*
 * Adapts one RecyclerView list that shows either top-sale cards or upcoming NFT projects mixed
 * with ad slots, with the mode fixed by the constructor's viewType. In mode 1, getItemViewType
 * turns each row into a layout resource id, and onCreateViewHolder switches on that id. In mode 0
 * every row has the default type and onCreateViewHolder ignores it. onCreateViewHolder builds each
 * view binding by hand, looking up every required child and failing with the first missing id.
 * onBindViewHolder casts the item and holder to the pair that mode expects, and project-card
 * clicks come back through onViewHolderClick to the OverviewListener.
 */
package app.nordavo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AdAdapter
import app.adapter.MixedClickListener
import app.common.loadImage
import app.databinding.CardItemBinding
import app.databinding.FrameBinding
import app.databinding.UpcomingItemBinding
import app.ui.diff.ItemDiffCallback
import app.ui.diff.TopSaleDiffCallback
import app.ui.item.FeedCardItem
import app.resources.resolveDimension
import app.view.holders.ImageBackgroundHolder
import app.view.holders.MaterialImageHolder
import com.selrerio.android.R
import com.selrerio.android.model.TopSaleItemUI
import com.selrerio.android.widget.PlaceholderImageView
import com.bumptech.glide.RequestManager
import com.google.android.material.card.MaterialCardView
import androidx.viewbinding.ViewBindings

// viewType 1 lists upcoming projects, any other value lists top sales.
class NftListAdapter(
    val requestManager: RequestManager,
    val listener: OverviewAdapter.OverviewListener,
    val viewType: Int
) : ListAdapter<Any, RecyclerView.ViewHolder>(viewType.diffCallbackFor()) {

    /** Public, for the click listeners that read the clicked row's item. */
    public override fun getItem(position: Int): Any = super.getItem(position)

    /**
     * Mode 1 uses layout resource ids as view types, so onCreateViewHolder can pick the card or ad
     * layout from the number alone; every other mode falls through to the default, which is 0 for
     * every row.
     */
    override fun getItemViewType(position: Int): Int = when (viewType) {
        // In mode 1 every item must be a FeedCardItem or this cast throws; a DateItem has no
        // layout here and is rejected with an exception instead of being drawn.
        1 -> when (getItem(position) as FeedCardItem) {
            is FeedCardItem.DateItem -> throw IllegalArgumentException("Invalid viewType at pos $position")
            is FeedCardItem.NftProjectItem -> R.layout.nft_upcoming_item
            is FeedCardItem.AdItem -> R.layout.nft_upcoming_ad_item
        }
        else -> super.getItemViewType(position)
    }

    /**
     * The holder class was chosen by onCreateViewHolder for the same mode and row, so the casts
     * below rely on getItemViewType, onCreateViewHolder and the item at this position all
     * agreeing.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            0 -> {
                // Smart-casts the holder so its binding and RequestManager are usable; any other
                // holder type throws ClassCastException.
                holder as ImageBackgroundHolder
                val item = getItem(position) as TopSaleItemUI
                with(holder.binding) {
                    nftName.text = item.nft.name
                    rank.text = item.rank
                    // Images load through the holder's own RequestManager, which is the adapter's
                    // requestManager handed over when the holder was created.
                    avatar.loadImage(holder.requestManager, item.nft.thumb)
                    usdPrice.text = item.usdVolume
                }
            }
            else -> {
                // Outside mode 0 the holder's runtime class picks the branch; a holder of neither
                // class binds nothing.
                val item = getItem(position)
                when (holder) {
                    is AdAdapter.AdViewHolder -> holder.bindAdView((item as FeedCardItem.AdItem).ad)
                    is MaterialImageHolder -> {
                        val projectItem = item as FeedCardItem.NftProjectItem
                        with(holder.binding) {
                            projectName.text = projectItem.nftProject.name
                            // An empty thumbs list passes null to loadImage instead of throwing.
                            projectThumb.loadImage(
                                holder.requestManager,
                                projectItem.nftProject.thumbs.firstOrNull()
                            )
                            // The chain name is lower-cased before matching, so "Ethereum", "ETH"
                            // and "eth" all give "ETH"; any name outside the three listed pairs
                            // shows "Other".
                            blockchainName.text =
                                when (projectItem.nftProject.blockchainTechnology.name.lowercase()) {
                                    "ethereum", "eth" -> "ETH"
                                    "solana", "sol" -> "SOL"
                                    "polygon", "matic" -> "MATIC"
                                    else -> "Other"
                                }
                            // The unit price is shown upper-cased whatever case it arrives in.
                            priceTag.text = projectItem.nftProject.price.uppercase()
                            // The formatted token count is substituted into the
                            // nft_number_of_token string, read from the item view's own resources.
                            quantity.text = holder.itemView.resources.getString(
                                R.string.nft_number_of_token,
                                projectItem.numberOfTokenFormat
                            )
                            publishDate.text = projectItem.publicSaleFormat
                        }
                    }
                }
            }
        }
    }

    /**
     * Switches first on the adapter's own mode (this.viewType) and only then on the parameter,
     * which in mode 1 is the layout id from getItemViewType; outside mode 0, a parameter that
     * matches neither layout ends in IllegalArgumentException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (this.viewType) {
            0 -> {
                // Inflated with attachToRoot false, so the RecyclerView adds the view itself.
                val view = inflater.inflate(R.layout.nft_top_sale_item, parent, false)
                // Tracks the view id that is reported when a required child is missing
                var missingId = R.id.avatar
                // Each lookup is nested inside the previous one's success and sets missingId
                // first, so the exception names the first absent child; for example, a layout
                // lacking nft_name reports that id even if rank is missing too.
                val avatar = ViewBindings.findChildViewById(view, R.id.avatar) as PlaceholderImageView?
                if (avatar != null) {
                    missingId = R.id.nft_name
                    val nftName = ViewBindings.findChildViewById(view, R.id.nft_name) as TextView?
                    if (nftName != null) {
                        missingId = R.id.rank
                        val rank = ViewBindings.findChildViewById(view, R.id.rank) as TextView?
                        if (rank != null) {
                            missingId = R.id.usd_price
                            val usdPrice = ViewBindings.findChildViewById(view, R.id.usd_price) as TextView?
                            if (usdPrice != null) {
                                val binding =
                                    CardItemBinding(view as ConstraintLayout, avatar, nftName, rank, usdPrice)
                                val holder = ImageBackgroundHolder(binding, requestManager)
                                // The whole card root takes clicks, and the listener receives both
                                // this adapter and the holder.
                                holder.binding.root.setOnClickListener(MixedClickListener(this, holder))
                                return holder
                            }
                        }
                    }
                }
                // Reached only when some lookup returned null; getResourceName turns missingId
                // into its full resource name for the message.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            else -> when (viewType) {
                R.layout.nft_upcoming_item -> {
                    val view = inflater.inflate(R.layout.nft_upcoming_item, parent, false)
                    // Tracks the view id that is reported when a required child is missing
                    var missingId = R.id.blockchain_name
                    // Same nested lookup order as the top-sale card, so the first missing child of
                    // the upcoming layout is the one reported.
                    val blockchainName = ViewBindings.findChildViewById(view, R.id.blockchain_name) as TextView?
                    if (blockchainName != null) {
                        missingId = R.id.container
                        val container = ViewBindings.findChildViewById(view, R.id.container) as ConstraintLayout?
                        if (container != null) {
                            missingId = R.id.price_tag
                            val priceTag = ViewBindings.findChildViewById(view, R.id.price_tag) as TextView?
                            if (priceTag != null) {
                                missingId = R.id.project_name
                                val projectName = ViewBindings.findChildViewById(view, R.id.project_name) as TextView?
                                if (projectName != null) {
                                    missingId = R.id.project_thumb
                                    val projectThumb = ViewBindings.findChildViewById(view, R.id.project_thumb) as PlaceholderImageView?
                                    if (projectThumb != null) {
                                        missingId = R.id.publish_date
                                        val publishDate = ViewBindings.findChildViewById(view, R.id.publish_date) as TextView?
                                        if (publishDate != null) {
                                            missingId = R.id.quantity
                                            val quantity = ViewBindings.findChildViewById(view, R.id.quantity) as TextView?
                                            if (quantity != null) {
                                                missingId = R.id.scrim_background
                                                // scrim_background only has to exist, so it is kept
                                                // as a plain View without a cast.
                                                val scrimBackground: View? = ViewBindings.findChildViewById(view, R.id.scrim_background)
                                                if (scrimBackground != null) {
                                                    // This cast requires the upcoming layout's root to
                                                    // be a MaterialCardView.
                                                    val binding = UpcomingItemBinding(
                                                        view as MaterialCardView,
                                                        blockchainName,
                                                        container,
                                                        priceTag,
                                                        projectName,
                                                        projectThumb,
                                                        publishDate,
                                                        quantity,
                                                        scrimBackground
                                                    )
                                                    val holder = MaterialImageHolder(binding, requestManager)
                                                    // Here the listener sits on the inner container, not
                                                    // the card root, so only taps that reach the
                                                    // container trigger it.
                                                    holder.binding.container.setOnClickListener(
                                                        MixedClickListener(this, holder)
                                                    )
                                                    return holder
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
                }
                R.layout.nft_upcoming_ad_item -> {
                    // The ad slot takes the measured height of a regular upcoming item
                    val childView = inflater.inflate(R.layout.nft_upcoming_item, null).run {
                        // A throwaway upcoming card, inflated with no parent, is measured at
                        // exactly the project width with unbounded height, so measuredHeight is
                        // the height its content needs at that width; childView holds that pixel
                        // height, not a view.
                        measure(View.MeasureSpec.makeMeasureSpec(
                            parent.context.resolveDimension(R.dimen.nft_upcoming_project_width).toInt()
                        , View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(
                            0, View.MeasureSpec.UNSPECIFIED
                        ))
                        measuredHeight
                    }
                    val adBinding = FrameBinding.inflate(inflater, parent, false)
                    // Only the placeholder's height is changed; its width keeps what the frame
                    // layout gave it.
                    adBinding.adPlaceholder.updateLayoutParams<ViewGroup.LayoutParams> {
                        height = childView
                    }
                    // The frame root and its placeholder go into the ad holder; onBindViewHolder
                    // later passes the AdItem's ad to bindAdView.
                    AdAdapter.AdViewHolder(adBinding.root, adBinding.adPlaceholder)
                }
                else -> throw IllegalArgumentException("Invalid viewType $viewType")
            }
        }
    }

    /**
     * Maps a clicked project card back to its current item and forwards it to the listener.
     */
    fun onViewHolderClick(holder: MaterialImageHolder) {
        // bindingAdapterPosition is RecyclerView.NO_POSITION (-1) when the holder is not currently
        // bound, for example while it is being removed, so the check below drops such clicks
        // instead of reading a wrong or out-of-range item.
        val position = holder.bindingAdapterPosition
        if (position >= 0) {
            val item = getItem(position)
            // The row is assumed to be a NftProjectItem; this holds because MaterialImageHolder is
            // only created for the nft_upcoming_item layout.
            listener.onItemSelected(item as FeedCardItem.NftProjectItem)
        }
    }
}

/**
 * Chooses the DiffUtil callback from the mode before the adapter exists, since ListAdapter needs
 * it in its constructor: 1 gets ItemDiffCallback and every other value gets TopSaleDiffCallback.
 * The casts are unchecked because the adapter is declared over Any.
 */
@Suppress("UNCHECKED_CAST")
private fun Int.diffCallbackFor(): DiffUtil.ItemCallback<Any> = when (this) {
    1 -> ItemDiffCallback<Any>(1) as DiffUtil.ItemCallback<Any>
    else -> TopSaleDiffCallback() as DiffUtil.ItemCallback<Any>
}
