package com.selrerio.android.view.nordaVo

import app.ui.item.FeedCardItem
import app.ui.item.HomeListState
import com.selrerio.android.model.TopSaleItemUI
import com.selrerio.android.model.TopTraderItemUI
import com.selrerio.model.Nft
import com.selrerio.model.NftCollection
import com.selrerio.model.NftProject
import com.selrerio.model.NftTrader
import delegate.OverviewUpcomingDelegate
import nftdelegate.TopCollectionDelegate
import nftdelegate.TopNftSaleDelegate
import nftdelegate.TopTraderDelegate
import result.Result2
import result.getValueOrNull

/** The overview's tables as the data layer delivers them. */
internal typealias NftTopTrader = NftTrader
internal typealias NftTopSale = Nft
internal typealias NftTopCollection = NftCollection

// The shared flow use cases emit untyped results; these unwrap one (a failed result gives no rows).

@Suppress("UNCHECKED_CAST")
internal fun TopNftSaleDelegate.mapTopSales(result: Result2<Any>): List<TopSaleItemUI> =
    mapTopSales(result.getValueOrNull() as List<Nft?>? ?: emptyList())

@Suppress("UNCHECKED_CAST")
internal fun TopTraderDelegate.mapTopTraders(result: Result2<Any>): List<TopTraderItemUI> =
    mapTopTraders(result.getValueOrNull() as List<NftTrader?>? ?: emptyList())

@Suppress("UNCHECKED_CAST")
internal fun TopCollectionDelegate.mapCollections(result: Result2<Any>): List<HomeListState.TopCollectionState> =
    mapCollections(result.getValueOrNull() as List<NftCollection?>? ?: emptyList())

@Suppress("UNCHECKED_CAST")
internal suspend fun OverviewUpcomingDelegate.transformUpcomingItems(result: Result2<Any>): List<FeedCardItem.NftProjectItem> =
    transformUpcomingItems(result.getValueOrNull() as List<NftProject>?)

/** A collection with an item list here opens its profile; any other opens its OpenSea page. */
internal val NftCollection.hasDetailPage: Boolean
    get() = aliensAvailable

internal val NftCollection.externalUrl: String
    get() = openSeaUrl

internal val NftCollection.id: String
    get() = slug

/** The project's own page when it lists no website, Twitter or Discord: its OpenSea page. */
internal val NftProject.detailUrl: String
    get() = openseaUrl
