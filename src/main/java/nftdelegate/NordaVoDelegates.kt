package nftdelegate

import app.ui.item.HomeListState
import com.selrerio.android.model.TopSaleItemUI
import com.selrerio.android.model.TopTraderItemUI
import com.selrerio.model.Nft
import com.selrerio.model.NftCollection
import com.selrerio.model.NftTrader

/** The overview's top buyer / seller rows. */
interface TopTraderDelegate {
    fun mapTopTraders(list: List<NftTrader?>): List<TopTraderItemUI>
}

/** The overview's top mint table (the overview shows none yet). */
interface TopMintDelegate

/** The overview's top collection rows. */
interface TopCollectionDelegate {
    fun mapCollections(list: List<NftCollection?>): List<HomeListState.TopCollectionState>
}

/** The overview's top sale rows. */
interface TopNftSaleDelegate {
    fun mapTopSales(list: List<Nft?>): List<TopSaleItemUI>
}
