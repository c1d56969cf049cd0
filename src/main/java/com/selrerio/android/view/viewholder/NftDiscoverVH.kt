/*
 * Defines ViewHolders for three NFT discovery tables, each hosting a vertical list that does not
 * scroll on its own. The mint table uses NftTopMintAdapter, while the seller and buyer tables both
 * use TopTraderAdapter with the listener each is given. Every init attaches the holder's adapter
 * field to binding.list and applies the same layout options.
 */
package com.selrerio.android.view.viewholder

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import app.databinding.CardListBinding
import app.databinding.MintTableBinding
import app.nordavo.NftTopMintAdapter
import app.nordavo.OverviewAdapter
import app.nordavo.TopTraderAdapter

/**
 * Sealed, so the table holders are limited to the three nested classes here.
 */
sealed class NftDiscoverVH(view: View) : RecyclerView.ViewHolder(view) {


    class TopMintTableVH(
        val binding: MintTableBinding,
        requestManager: RequestManager,
    ) : NftDiscoverVH(binding.root) {
        /**
         * Exposed as a val; the holder never fills it, so the rows come from whoever owns the
         * ViewHolder.
         */
        val adapter = NftTopMintAdapter(requestManager)

        init {
            with(binding.list) {
                // The qualified this is needed because inside with(binding.list) a bare adapter
                // names the RecyclerView's own property.
                this.adapter = this@TopMintTableVH.adapter
                // Returning false from canScrollVertically leaves vertical scrolling to the
                // enclosing feed.
                layoutManager = object : LinearLayoutManager(context, VERTICAL, false) {
                    override fun canScrollVertically(): Boolean {
                        return false
                    }
                }
                // With no item animator, changes are drawn without animation, and setHasFixedSize
                // tells RecyclerView that adapter changes do not alter the list's own size.
                setItemAnimator(null)
                isNestedScrollingEnabled = true
                setHasFixedSize(true)
            }
        }
    }

    class TopSellerTableVH(
        val binding: CardListBinding,
        requestManager: RequestManager,
        topSellerCallback: OverviewAdapter.OverviewListener
    ) : NftDiscoverVH(binding.root) {
        /**
         * Seller and buyer tables share TopTraderAdapter; only the listener passed in differs.
         */
        val adapter = TopTraderAdapter(topSellerCallback, requestManager)

        init {
            with(binding.list) {
                this.adapter = this@TopSellerTableVH.adapter
                layoutManager = object : LinearLayoutManager(context, VERTICAL, false) {
                    override fun canScrollVertically(): Boolean {
                        return false
                    }
                }
                setItemAnimator(null)
                isNestedScrollingEnabled = true
                setHasFixedSize(true)
            }
        }
    }

    class TopBuyerTableVH(
        val binding: CardListBinding,
        requestManager: RequestManager,
        topBuyerCallback: OverviewAdapter.OverviewListener
    ) : NftDiscoverVH(binding.root) {
        /**
         * Same setup as TopSellerTableVH, with this holder's own listener.
         */
        val adapter = TopTraderAdapter(topBuyerCallback, requestManager)

        init {
            with(binding.list) {
                this.adapter = this@TopBuyerTableVH.adapter
                layoutManager = object : LinearLayoutManager(context, VERTICAL, false) {
                    override fun canScrollVertically(): Boolean {
                        return false
                    }
                }
                setItemAnimator(null)
                isNestedScrollingEnabled = true
                setHasFixedSize(true)
            }
        }
    }

}
