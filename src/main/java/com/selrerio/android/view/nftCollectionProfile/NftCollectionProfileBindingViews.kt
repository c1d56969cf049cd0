package com.selrerio.android.view.nftCollectionProfile

import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.databinding.MainTabsBinding
import app.databinding.StatsGridBinding
import app.databinding.TabHeaderBinding

// nft_collection_profile's views under their layout ids (header_content, title, the toolbar),
// which MainTabsBinding keeps as tabHeader, titleView and toolbar.
val MainTabsBinding.headerContent: TabHeaderBinding get() = tabHeader

val MainTabsBinding.title: TextView get() = titleView

val MainTabsBinding.toolBar: Toolbar get() = toolbar

// The stats grid's value cells as the header fills them; the asset count is the total supply.
val StatsGridBinding.sevenDayVolumeTv: TextView get() = sevenDayVolume

val StatsGridBinding.ownersTv: TextView get() = owners

val StatsGridBinding.totalSupplyTv: TextView get() = assets

val StatsGridBinding.totalVolumeTv: TextView get() = totalVolume

val StatsGridBinding.floorPriceTv: TextView get() = floorPrice
