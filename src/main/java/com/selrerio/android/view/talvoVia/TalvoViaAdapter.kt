/*
 * Shows a mixed list of date headers and NFT project cards in a RecyclerView, and
 * ListingDiffCallback works out the changes when a new list is submitted. getItemViewType maps
 * each item to a layout id, onCreateViewHolder inflates the matching holder, and onBindViewHolder
 * fills it in. Each project card holder sets up its inner ImageAdapter and button handlers once
 * and keeps them. While binding, each non-empty link URL goes to ViewHolder.updateResource, which
 * fills the link buttons from the left. Button clicks reach TalvoViaClickListener according to the
 * TalvoViaItem subtype that is attached. Ad items are not supported and throw.
 */
package com.selrerio.android.view.talvoVia

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.view.isGone
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AdapterClickListener
import app.adapter.ImageAdapter
import app.adapter.ViewClickListener
import app.databinding.VelveDexBindingBase
import app.databinding.SectionTextBinding
import app.decoration.EdgeSpacingItemDecoration
import app.ui.diff.ListingDiffCallback
import app.view.holders.NftCountViewHolder
import com.selrerio.android.R
import app.ui.item.FeedCardItem
import com.selrerio.model.Blockchain
import com.bumptech.glide.RequestManager
import com.google.android.material.floatingactionbutton.FloatingActionButton
import talvovia.ui.ItemClickListener
import talvovia.ui.TalvoViaItem
import dimens.spacing
import app.util.hide
import app.util.show

/**
 * Lists upcoming NFT projects under date section headers.
 */
class TalvoViaAdapter(
    private val requestManager: RequestManager,

    val listener: TalvoViaClickListener,
) : ListAdapter<FeedCardItem, RecyclerView.ViewHolder>(
    ListingDiffCallback()
) {

    /**
     * Callbacks for a project card. The interface extends ImageAdapter.ImageClickCallback because
     * each holder also passes the same listener to its thumbnail ImageAdapter.
     */
    interface TalvoViaClickListener : ImageAdapter.ImageClickCallback {
        fun onFavouriteClick(item: FeedCardItem.NftProjectItem)
        fun onProjectClick(item: FeedCardItem.NftProjectItem)
        fun onWebsiteClick(item: FeedCardItem.NftProjectItem)
        fun onTwitterClick(item: FeedCardItem.NftProjectItem)
        fun onDiscordClick(item: FeedCardItem.NftProjectItem)
        fun onInstagramClick(item: FeedCardItem.NftProjectItem)
        fun onOpenSeaClick(item: FeedCardItem.NftProjectItem)
    }

    /**
     * Layout resource ids serve as view types, so onCreateViewHolder switches on the same values.
     * An AdItem throws, so lists given to this adapter must not contain ads.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is FeedCardItem.DateItem -> R.layout.section

            is FeedCardItem.NftProjectItem -> R.layout.nft_project_item
            is FeedCardItem.AdItem -> throw IllegalArgumentException("Invalid viewType at pos $position")
        }
    }

    /**
     * The casts depend on getItemViewType and onCreateViewHolder pairing DateItem with
     * NftCountViewHolder and NftProjectItem with ViewHolder. Any other pairing throws
     * ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is NftCountViewHolder -> {
                holder.bindText((item as FeedCardItem.DateItem).timeLine)
            }
            is ViewHolder -> {
                item as FeedCardItem.NftProjectItem
                holder.item = item
                item.nftProject.apply {
                    with(holder.binding) {

                        // Every link button is hidden first because a recycled holder may still
                        // show buttons from its previous project, and updateResource only fills
                        // buttons that are gone.
                        webBtn.isGone = true
                        twitterBtn.isGone = true
                        discordBtn.isGone = true
                        instagramBtn.isGone = true
                        openSeaBtn.isGone = true

                        // Each non-empty URL takes the next free button in order, so the buttons
                        // fill from the left. For example, with only a Discord and an OpenSea URL,
                        // the Discord icon lands on webBtn and the OpenSea icon on twitterBtn. The
                        // tag subtype names the link, not the button: ProjectItem is the website,
                        // HeaderItem Twitter, LoadingItem Discord, FooterItem Instagram and
                        // EmptyItem OpenSea. This matches the dispatch in the holder's itemClick.
                        if (websiteUrl.isNotEmpty()) {
                            holder.updateResource(
                                R.drawable.ic_computer,
                                TalvoViaItem.ProjectItem(item)
                            )
                        }
                        if (twitterUrl.isNotEmpty()) {
                            holder.updateResource(
                                R.drawable.ic_twitter_2,
                                TalvoViaItem.HeaderItem(item)
                            )
                        }
                        if (discordUrl.isNotEmpty()) {
                            holder.updateResource(
                                R.drawable.ic_discord,
                                TalvoViaItem.LoadingItem(item)
                            )
                        }
                        if (instagramUrl.isNotEmpty()) {
                            holder.updateResource(
                                R.drawable.ic_instagram,
                                TalvoViaItem.FooterItem(item)
                            )
                        }

                        if (openseaUrl.isNotEmpty()) {
                            holder.updateResource(
                                R.drawable.ic_open_sea,
                                TalvoViaItem.EmptyItem(item)
                            )
                        }

                        // The icon is shown again before the switch because an earlier bind of
                        // this recycled view may have hidden it. Chains other than ETH, SOLANA and
                        // POLYGON hide it.
                        blockchainTechnologyImgv.show()
                        when (blockchain) {
                            Blockchain.ETH -> blockchainTechnologyImgv.setImageResource(R.drawable.ic_eth_2)
                            Blockchain.SOLANA -> blockchainTechnologyImgv.setImageResource(R.drawable.ic_solana)
                            Blockchain.POLYGON -> blockchainTechnologyImgv.setImageResource(R.drawable.ic_polygon)
                            else -> blockchainTechnologyImgv.hide()
                        }

                        descriptionText.text = description

                        // Expanded cards pass Int.MAX_VALUE as the line limit and collapsed cards
                        // pass 2. The limit is set on every bind so a recycled view never keeps
                        // another item's setting.
                        if (item.isExpanded) {
                            descriptionText.setReadMoreMaxLine(Int.MAX_VALUE)
                        } else {
                            descriptionText.setReadMoreMaxLine(2)
                        }

                        setRequestManager(this@TalvoViaAdapter.requestManager)
                        setNftState(item)
                        // The tag is reset to the current item on every bind so the content area
                        // never points at a project the view showed before.
                        contentLayout.tag = item

                        // Thumbnails go to the holder's long-lived ImageAdapter, which is created
                        // once per holder, not once per bind.
                        holder.itemAdapter.submitList(thumbs)

                        // Applies the binding variables set above right away, so the card shows
                        // the new item's values before RecyclerView measures and draws it.
                        executePendingBindings()
                    }
                }
            }

        }
    }


    /**
     * Inflates a holder for a layout id returned by getItemViewType. Any other id throws.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView
    .ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            R.layout.nft_project_item -> {
                ViewHolder(
                    VelveDexBindingBase.inflate(
                        inflater, parent, false
                    )
                )
            }
            R.layout.section -> {
                NftCountViewHolder(SectionTextBinding.inflateSection(inflater, parent, false))
            }
            else -> throw IllegalArgumentException("Invalid viewType $viewType")
        }
    }

    /**
     * Holds one project card. Its click handlers, thumbnail adapter and spacing decoration are set
     * up once in init and reused across binds.
     */
    inner class ViewHolder(
        val binding: VelveDexBindingBase
    ) : RecyclerView.ViewHolder(
        binding.root
    ) {

        /**
         * Null until the first onBindViewHolder call, then the project currently shown.
         */
        var item: FeedCardItem.NftProjectItem? = null
        val itemAdapter = ImageAdapter(requestManager, listener)

        init {

            binding.apply {

                // Picks the listener callback from the TalvoViaItem subtype alone and ignores any
                // other subtype.
                val itemClick: (TalvoViaItem) -> Unit = { item ->
                    when (item) {
                        is TalvoViaItem.HeaderItem -> {
                            listener.onTwitterClick(item.item)
                        }
                        is TalvoViaItem.FooterItem -> {
                            listener.onInstagramClick(item.item)
                        }
                        is TalvoViaItem.LoadingItem -> {
                            listener.onDiscordClick(item.item)
                        }
                        is TalvoViaItem.ProjectItem -> {
                            listener.onWebsiteClick(item.item)
                        }
                        is TalvoViaItem.EmptyItem -> {
                            listener.onOpenSeaClick(item.item)
                        }

                        else -> {}

                    }
                }

                // All five link buttons share itemClick, so the callback chosen depends on the
                // TalvoViaItem handed to itemClick, not on which button was pressed.
                webBtn.setOnClickListener(ItemClickListener(itemClick, 0))

                twitterBtn.setOnClickListener(ItemClickListener(itemClick, 1))

                discordBtn.setOnClickListener(ItemClickListener(itemClick, 2))

                instagramBtn.setOnClickListener(ItemClickListener(itemClick, 3))

                openSeaBtn.setOnClickListener(ItemClickListener(itemClick, 4))

                contentLayout.setOnClickListener(ViewClickListener(this@TalvoViaAdapter))
                descriptionText.setOnClickListener(
                    AdapterClickListener(this@TalvoViaAdapter, this@ViewHolder),
                )

                rcvView.adapter = itemAdapter
                val context = binding.root.context
                // The decoration is added only once, here. Adding it in onBindViewHolder would
                // stack another spacing decoration on every bind.
                rcvView.addItemDecoration(EdgeSpacingItemDecoration(
                    context.spacing().toInt())
                )

            }
        }

        /** Shows the first still hidden link button with the given icon and tag. */
        fun updateResource(@DrawableRes res: Int, buttonTag: TalvoViaItem) {

            // Makes the button visible and gives it the icon and tag, so later updateResource
            // calls skip it.
            fun FloatingActionButton.onChange() {
                visibility = View.VISIBLE
                setImageResource(res)
                tag = buttonTag
            }

            // Fills the first gone button in the order web, Twitter, Discord, Instagram, OpenSea.
            // If all five are visible, the call does nothing. onBindViewHolder hides all five
            // buttons and then makes at most five calls, so each non-empty URL gets a button.
            when (true) {

                binding.webBtn.isGone -> {
                    binding.webBtn.onChange()
                }

                binding.twitterBtn.isGone -> {
                    binding.twitterBtn.onChange()
                }

                binding.discordBtn.isGone -> {
                    binding.discordBtn.onChange()
                }

                binding.instagramBtn.isGone -> {
                    binding.instagramBtn.onChange()
                }

                binding.openSeaBtn.isGone -> {
                    binding.openSeaBtn.onChange()
                }

                else -> {}
            }
        }
    }


}
