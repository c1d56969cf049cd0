/*
 * Shows three kinds of NFT discover tables (top mints, top sellers, top buyers) as rows of one
 * RecyclerView. getItemViewType maps each DiscoverItemUI subtype to its layout resource id.
 * onCreateViewHolder uses that id to inflate the matching binding and holder, and onBindViewHolder
 * relies on the same pairing to cast holder and item together. Every holder shares the adapter's
 * Glide RequestManager, and list changes are diffed by DiscoverItemDiffCallback.
 */
package app.nordavo

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.diff.DiscoverItemDiffCallback
import com.selrerio.android.R
import com.selrerio.android.databinding.NftDiscoverTopBuyerTableBinding
import com.selrerio.android.databinding.NftDiscoverTopMintTableBinding
import com.selrerio.android.databinding.NftDiscoverTopSellerTableBinding
import com.selrerio.android.model.DiscoverItemUI
import com.selrerio.android.view.viewholder.NftDiscoverVH
import com.bumptech.glide.RequestManager

/**
 * itemClickListener goes only to the seller and buyer holders; the mint holder is built without
 * it.
 */
class NftDiscoverAdapter(
    private val requestManager: RequestManager,
    private val itemClickListener: OverviewAdapter.OverviewListener
) : ListAdapter<DiscoverItemUI, RecyclerView.ViewHolder>(DiscoverItemDiffCallback()) {
    /**
     * The layout id doubles as the view type, so onCreateViewHolder can switch on the same
     * constants. Any other DiscoverItemUI subtype throws IllegalStateException here.
     */
    override fun getItemViewType(position: Int): Int {
        val item = currentList[position]
        return when {
            item is DiscoverItemUI.TopMintTable -> R.layout.nft_discover_top_mint_table
            item is DiscoverItemUI.TopSellerTable -> R.layout.nft_discover_top_seller_table
            item is DiscoverItemUI.TopBuyerTable -> R.layout.nft_discover_top_buyer_table
            else -> error("Invalid viewType at pos $position")
        }
    }

    /**
     * The item casts succeed only because getItemViewType and onCreateViewHolder pair each subtype
     * with its holder; breaking that pairing causes a ClassCastException here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as NftDiscoverVH
        val item = currentList[position]

        when {
            vh is NftDiscoverVH.TopMintTableVH -> {
                vh.binding.apply {
                    (item as DiscoverItemUI.TopMintTable).let {
                        // Each table row hands its entries to the holder's own nested adapter
                        // rather than inflating them here.
                        vh.adapter.submitList(item.topMints)
                        timeDuration.text = item.timeDuration
                    }
                }
            }
            vh is NftDiscoverVH.TopBuyerTableVH -> {
                vh.binding.apply {
                    (item as DiscoverItemUI.TopBuyerTable).let {
                        vh.adapter.submitList(item.topBuyers)
                        // Seller and buyer tables write timeDuration into tableTitle, while the
                        // mint table writes it into timeDuration.
                        tableTitle.text = item.timeDuration
                    }
                }
            }
            vh is NftDiscoverVH.TopSellerTableVH -> {
                vh.binding.apply {
                    (item as DiscoverItemUI.TopSellerTable).let {
                        vh.adapter.submitList(item.topSellers)
                        tableTitle.text = item.timeDuration
                    }
                }
            }
        }
    }

    /**
     * viewType is always a layout id returned by getItemViewType. An unmatched value throws, and
     * its message gives no position.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when(viewType) {
            R.layout.nft_discover_top_buyer_table -> {
                NftDiscoverVH.TopBuyerTableVH(
                    NftDiscoverTopBuyerTableBinding.inflate(inflater, parent, false),
                    requestManager = requestManager,
                    topBuyerCallback = itemClickListener
                )
            }
            R.layout.nft_discover_top_mint_table -> {
                NftDiscoverVH.TopMintTableVH(
                    NftDiscoverTopMintTableBinding.inflate(inflater, parent, false),
                    requestManager = requestManager
                )
            }
            R.layout.nft_discover_top_seller_table -> {
                NftDiscoverVH.TopSellerTableVH(
                    NftDiscoverTopSellerTableBinding.inflate(inflater, parent, false),
                    requestManager = requestManager,
                    topSellerCallback = itemClickListener
                )
            }
            else -> error("Invalid viewType at pos")
        }
    }
}
