package com.selrerio.android.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.CardListBinding
import app.databinding.MintTableBinding
import com.selrerio.android.R

/**
 * The NFT overview's discover tables, inflated under the names NftDiscoverAdapter uses. The buyer
 * and seller tables share CardListBinding, the mint table is a MintTableBinding.
 */
object NftDiscoverTopBuyerTableBinding {
    fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): CardListBinding =
        CardListBinding.inflateTable(R.layout.nft_discover_top_buyer_table, inflater, parent, attachToParent)
}

object NftDiscoverTopSellerTableBinding {
    fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): CardListBinding =
        CardListBinding.inflateTable(R.layout.nft_discover_top_seller_table, inflater, parent, attachToParent)
}

object NftDiscoverTopMintTableBinding {
    fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): MintTableBinding =
        MintTableBinding.inflateTopMintTable(inflater, parent, attachToParent)
}
