/*
 * Shows a feed of giveaway cards, section headers, a section banner and a follow card in one
 * RecyclerView, fed by a ListAdapter that diffs items with UuidDiffCallback. getItemViewType maps
 * each GiveawayFeedItem subtype to a layout resource id, onCreateViewHolder switches on that id to
 * build the matching holder, and onBindViewHolder casts the item back to the subtype that holder
 * expects. Every click goes to the single NftGiveawayListener given to the adapter, which also
 * serves the banner holder because it extends SectionGiveawayListener.
 */
package com.selrerio.android.view.nftGiveaways

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewbinding.ViewBindings
import com.selrerio.android.R
import app.ui.item.GiveawayFeedItem
import com.selrerio.model.NftGiveaway
import com.selrerio.model.NftProjectStatus
import com.bumptech.glide.RequestManager
import com.google.android.material.card.MaterialCardView
import app.databinding.BannerBinding
import databinding.FollowItemBinding
import app.databinding.GiveawayItemBinding
import app.databinding.SectionTextBinding
import app.ui.diff.UuidDiffCallback
import app.util.hide
import app.util.setFullSpan
import app.util.setTintFromAttr
import app.util.show
import app.view.holders.NftCountViewHolder
import utils.getColorFromAttr

/**
 * The RequestManager is not used here directly; it is handed to each giveaway card's binding on
 * every bind.
 */
class NftGiveawayAdapter(
    private val requestManager: RequestManager,
    val callback: NftGiveawayListener
) : ListAdapter<GiveawayFeedItem, RecyclerView.ViewHolder>(UuidDiffCallback()) {

    /**
     * Holds the giveaway it last displayed so its three click listeners, set once when the holder
     * is created, always report the item currently shown rather than the one it was first built
     * for.
     */
    inner class GiveawayViewHolder(val binding: GiveawayItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Assigned in onBindViewHolder before any click can reach it; a click landing before the
         * first bind would throw UninitializedPropertyAccessException.
         */
        lateinit var nftGiveaway: NftGiveaway

        init {
            binding.image.setOnClickListener {
                callback.onGiveawayClick(nftGiveaway)
            }
            binding.winnerContainer.setOnClickListener {
                callback.onWinnerClick(nftGiveaway)
            }
            binding.shareContainer.setOnClickListener {
                callback.onShareClick(nftGiveaway)
            }
        }
    }

    /**
     * Has no per-item data, so every listener is wired once at creation and binding does nothing
     * for it.
     */
    inner class FollowViewHolder(binding: FollowItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // Each text view calls a different listener method, and the method names do not follow
            // the view names, so check this mapping before changing either side.
            binding.twitterTv.setOnClickListener {
                callback.onFollowTabClick()
            }
            binding.youtubeTv.setOnClickListener {
                callback.onInfoClick()
            }
            binding.instagramTv.setOnClickListener {
                callback.onFollowClick()
            }

            binding.discordTv.setOnClickListener {
                callback.onSectionClick()
            }

            binding.facebookTv.setOnClickListener {
                callback.onFollowLinkClick()
            }

            // The params come from inflating against the parent, so they have the staggered type
            // only when the list uses a StaggeredGridLayoutManager; under any other layout manager
            // this step is skipped.
            if (binding.root.layoutParams is StaggeredGridLayoutManager.LayoutParams) {
                val params = binding.root.layoutParams as StaggeredGridLayoutManager.LayoutParams
                params.isFullSpan = true
            }

        }
    }


    /**
     * Layout ids double as view type codes, so onCreateViewHolder must handle exactly these four
     * values. The when is exhaustive over the sealed item type, so adding a subtype forces a new
     * branch here.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when (item) {
            is GiveawayFeedItem.Item -> R.layout.nft_giveaway
            is GiveawayFeedItem.Section -> R.layout.section
            is GiveawayFeedItem.SectionGiveaway -> R.layout.section_giveaway
            GiveawayFeedItem.PlaceholderItem -> {
                R.layout.nft_giveaway_follow
            }
        }
    }

    /**
     * Each branch casts the item to the subtype its holder was created for; if getItemViewType and
     * onCreateViewHolder ever disagree, the cast throws ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        when (holder) {
            is GiveawayViewHolder -> {
                item as GiveawayFeedItem.Item
                val nftGiveaway = item.nftGiveaway
                // Refreshing this field on every bind keeps the click listeners pointing at the
                // recycled holder's new item.
                holder.nftGiveaway = nftGiveaway
                val binding = holder.binding
                binding.setGiveaway(nftGiveaway)
                binding.requestManager = requestManager
                val status = item.nftGiveaway.status
                val context = holder.itemView.context
                binding.statusView.setStatus(status)
                binding.statusText.text = item.actionText
                // Ended mutes both buttons. Live highlights share and mutes the winner button only
                // once the user has participated. New highlights both. For example, a Live
                // giveaway with isParticipated true gets a muted winner button and a highlighted
                // share button.
                if (status == NftProjectStatus.Ended) {
                    binding.winnerBtn.setBackgroundColor(context.getColorFromAttr(R.attr.colorSurface2))
                    binding.winnerBtn.setTintFromAttr(R.attr.colorControlNormal)

                    binding.shareBtn.setBackgroundColor(context.getColorFromAttr(R.attr.colorSurface2))
                    binding.shareBtn.setTintFromAttr(R.attr.colorControlNormal)
                } else if (status is NftProjectStatus.Live) {
                    if (holder.nftGiveaway.isParticipated) {
                        binding.winnerBtn.setBackgroundColor(context.getColorFromAttr(R.attr.colorSurface2))
                        binding.winnerBtn.setTintFromAttr(R.attr.colorControlNormal)
                    } else {
                        binding.winnerBtn.setBackgroundColor(context.getColorFromAttr(R.attr.colorSurfaceHighLight))
                        binding.winnerBtn.setTintFromAttr(R.attr.colorOnSurface)
                    }

                    binding.shareBtn.setBackgroundColor(context.getColorFromAttr(R.attr.colorSurfaceHighLight))
                    binding.shareBtn.setTintFromAttr(R.attr.colorOnSurface)
                } else if (status is NftProjectStatus.New) {
                    binding.winnerBtn.setBackgroundColor(context.getColorFromAttr(R.attr.colorSurfaceHighLight))
                    binding.winnerBtn.setTintFromAttr(R.attr.colorOnSurface)

                    binding.shareBtn.setBackgroundColor(context.getColorFromAttr(R.attr.colorSurfaceHighLight))
                    binding.shareBtn.setTintFromAttr(R.attr.colorOnSurface)
                }

                // The days-left text is hidden for ended giveaways and shown for the other two
                // statuses. It is reset on every bind because a recycled view may still carry the
                // state of a different item.
                val dayText = binding.dayText
                if (status == NftProjectStatus.Ended) {
                    dayText.hide()
                } else if (status is NftProjectStatus.Live) {
                    dayText.show()
                    dayText.text = item.dayLeft
                } else if (status is NftProjectStatus.New) {
                    dayText.show()
                    dayText.text = item.dayLeft
                }
                // Applies the data-binding values now, so the row is measured with the new
                // giveaway's content instead of waiting for the next frame.
                binding.executePendingBindings()
            }

            is NftCountViewHolder -> {
                item as GiveawayFeedItem.Section

                holder.bindText(item.text)
            }

            is SectionGiveawayViewHolder -> {
                item as GiveawayFeedItem.SectionGiveaway
                (holder.binding.firstView as TextView).text = item.text
            }
        }
    }

    /**
     * Builds the binding objects by hand for the follow card and the banner. Each needed child is
     * looked up and checked for null before the binding is built.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            R.layout.nft_giveaway -> {
                val binding = GiveawayItemBinding.inflate(inflater, parent, false)
                return GiveawayViewHolder(binding)
            }

            R.layout.nft_giveaway_follow -> {
                val view = inflater.inflate(R.layout.nft_giveaway_follow, parent, false)
                // Each required child view is looked up in turn; the first missing one is reported
                var id = R.id.discordTv
                val discordTv = ViewBindings.findChildViewById<View>(view, id) as TextView?
                if (discordTv != null) {
                    id = R.id.facebookTv
                    val facebookTv = ViewBindings.findChildViewById<View>(view, id) as TextView?
                    if (facebookTv != null) {
                        id = R.id.instagramTv
                        val instagramTv = ViewBindings.findChildViewById<View>(view, id) as TextView?
                        if (instagramTv != null) {
                            id = R.id.twitterTv
                            val twitterTv = ViewBindings.findChildViewById<View>(view, id) as TextView?
                            if (twitterTv != null) {
                                id = R.id.youtubeTv
                                val youtubeTv = ViewBindings.findChildViewById<View>(view, id) as TextView?
                                if (youtubeTv != null) {
                                    val binding = FollowItemBinding(
                                        view as MaterialCardView,
                                        discordTv,
                                        facebookTv,
                                        instagramTv,
                                        twitterTv,
                                        youtubeTv
                                    )
                                    return FollowViewHolder(binding)
                                }
                            }
                        }
                    }
                }
                // id still holds the last id looked up, which is the one that was not found. If
                // discordTv and facebookTv exist but instagramTv does not, the message names
                // instagramTv.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }

            R.layout.section -> {
                val binding = SectionTextBinding.inflateSection(LayoutInflater.from(parent.context), parent, false)
                // Header rows get the same full-span treatment as the banner, applied right after
                // the holder is created.
                return NftCountViewHolder(binding).apply {
                    this.itemView.setFullSpan()
                }
            }

            R.layout.section_giveaway -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.section_giveaway, parent, false)
                // Same lookup pattern as the follow card, with only two required children.
                var id = R.id.infoBtn
                val infoBtn = ViewBindings.findChildViewById<View>(view, id) as ImageView?
                if (infoBtn != null) {
                    id = R.id.tv
                    val tv = ViewBindings.findChildViewById<View>(view, id) as TextView?
                    if (tv != null) {
                        val binding = BannerBinding(view as LinearLayout, infoBtn, tv)
                        // The adapter's listener is passed straight through, which works because
                        // NftGiveawayListener extends SectionGiveawayListener.
                        return SectionGiveawayViewHolder(binding, callback).apply {
                            this.itemView.setFullSpan()
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }

            else -> throw IllegalArgumentException("Invalid viewType $viewType")
        }
    }

    /**
     * A nested class rather than an inner one, so it gets its listener through the constructor
     * instead of from the adapter.
     */
    class SectionGiveawayViewHolder(val binding: BannerBinding, val callback: SectionGiveawayListener) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            (binding.secondView as View).setOnClickListener {
                callback.onSectionInfoClick()
            }
        }

        interface SectionGiveawayListener {
            fun onSectionInfoClick()
        }
    }


    /**
     * One implementation handles every click in the feed, including the banner's info click
     * inherited from SectionGiveawayListener.
     */
    interface NftGiveawayListener : SectionGiveawayViewHolder.SectionGiveawayListener {
        fun onGiveawayClick(nftGiveaway: NftGiveaway)

        fun onSectionClick()

        fun onShareClick(giveaway: NftGiveaway)

        fun onInfoClick()

        fun onFollowClick()

        fun onFollowTabClick()

        fun onFollowLinkClick()

        fun onWinnerClick(giveaway: NftGiveaway)

    }
}
