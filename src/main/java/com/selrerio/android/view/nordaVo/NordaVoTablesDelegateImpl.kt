/*
 * Maps nullable model lists to display rows for the overview's trader, collection and sale tables.
 * The three mappers first drop nulls, keep the remaining order, and build one row per entry.
 * Numbers are turned into text here: ranks with toString, amounts through the shared decimal
 * helper, changes with formatPercent.
 */
package com.selrerio.android.view.nordaVo

import app.common.NumberFormatter
import app.common.NumberFormatter.formatPercent
import app.ui.item.HomeListState
import com.selrerio.android.model.TopSaleItemUI
import com.selrerio.android.model.TopTraderItemUI
import com.selrerio.android.view.velveDex.shortAddress
import com.selrerio.model.Nft
import com.selrerio.model.NftCollection
import com.selrerio.model.NftTrader
import javax.inject.Inject
import nftdelegate.TopCollectionDelegate
import nftdelegate.TopMintDelegate
import nftdelegate.TopNftSaleDelegate
import nftdelegate.TopTraderDelegate

/**
 * The overview's tables as rows: ranks, volumes of the chosen period with two decimals, changes
 * as percentages, trader addresses shortened to their ends. Null entries are left out.
 */
class NordaVoTablesDelegateImpl @Inject constructor() :
    TopTraderDelegate, TopMintDelegate, TopCollectionDelegate, TopNftSaleDelegate {

    /**
     * rank comes from the model, not the list index, so dropping a null entry leaves the other
     * ranks unchanged. Given [r1, null, r3], the rows read "1" and "3".
     */
    override fun mapTopTraders(list: List<NftTrader?>): List<TopTraderItemUI> =
        list.filterNotNull().map { trader ->
            TopTraderItemUI(
                trader = trader,
                rank = trader.rank.toString(),
                address = shortAddress(trader.address),
                volume = decimal(trader.volume.volume),
                amount = trader.amount.toString(),
            )
        }

    /**
     * Every row starts with expand = false, so a newly mapped list always shows collapsed cards.
     * The day change is formatted as a percentage, while volume and floor price use decimal.
     */
    override fun mapCollections(list: List<NftCollection?>): List<HomeListState.TopCollectionState> =
        list.filterNotNull().map { collection ->
            HomeListState.TopCollectionState(
                collection = collection,
                rank = collection.rank.toString(),
                ethVolume = decimal(collection.volume.volume),
                oneDayChange = collection.stats.oneDayChange.formatPercent(),
                floorPrice = decimal(collection.stats.floorPrice),
                numOfOwners = collection.stats.numOfOwners.toString(),
                totalSupply = collection.stats.totalSupply.toString(),
                expand = false,
            )
        }

    /**
     * The USD price is formatted by decimal and then prefixed with "$". No other currency handling
     * happens here.
     */
    override fun mapTopSales(list: List<Nft?>): List<TopSaleItemUI> =
        list.filterNotNull().map { nft ->
            TopSaleItemUI(
                nft = nft,
                rank = nft.rank.toString(),
                usdVolume = "$" + decimal(nft.usdPrice),
            )
        }

    /**
     * All volumes and prices in the three tables go through this one formatter, so changing it
     * changes every table at once.
     */
    private fun decimal(value: Double) = NumberFormatter.formatPlainTwoDecimals(value)
}
