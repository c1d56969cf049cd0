/*
 * Turns overview list events into analytics events and view model actions. Each of the three
 * period callbacks guards one duration state, writes the new period and launches the matching
 * loader in viewModelScope. Item clicks log details of the tapped trader, sale or collection and
 * then launch the view model's open function. onCollectionDetailClicked instead rewrites the
 * selected tag list and launches nothing.
 */
package app.nordavo

import android.os.Bundle
import analytics.ConfigHolder
import app.ui.item.FeedCardItem
import app.ui.item.HomeListState
import androidx.lifecycle.viewModelScope
import com.selrerio.android.model.TopSaleItemUI
import com.selrerio.android.model.TopTraderItemUI
import com.selrerio.android.view.nordaVo.NordaVoViewModel
import com.selrerio.android.view.nordaVo.loadDiscover
import com.selrerio.android.view.nordaVo.loadTopCollections
import com.selrerio.android.view.nordaVo.loadTopSales
import com.selrerio.android.view.nordaVo.openCollection
import com.selrerio.android.view.nordaVo.openTopSaleItem
import com.selrerio.android.view.nordaVo.openTraderAddress
import com.selrerio.android.view.nordaVo.openUpcomingList
import com.selrerio.android.view.nordaVo.openUpcomingProject
import com.selrerio.android.widget.SelectableTimeDuration
import kotlinx.coroutines.launch

/**
 * Routes overview list callbacks to the view model. Each handler logs an analytics event first;
 * logging is skipped when ConfigHolder.config is null, but the view model call still runs.
 */
class NordaVoClickHandler(
    val vm: NordaVoViewModel
) : OverviewAdapter.OverviewListener {
    /**
     * Choosing the period already held neither logs nor reloads; the state is written before the
     * load is launched.
     */
    override fun onTimeDurationChanged(selectedDuration: SelectableTimeDuration) {
        if (vm.collectionDurationState.value != selectedDuration) {
            ConfigHolder.config?.logEvent(
                "nft_period_update",
                Bundle().apply {
                    putString("section_name", "Top Collections")
                    putString("period", selectedDuration.getShortLabel())
                }
            )
            vm.collectionDurationState.value = selectedDuration
            vm.viewModelScope.launch { vm.loadTopCollections() }
        }
    }

    /**
     * Drives the Top Sales section: it compares and writes saleDurationState, then launches
     * loadTopSales.
     */
    override fun onTimeDurationConfirmed(selectedDuration: SelectableTimeDuration) {
        if (vm.saleDurationState.value != selectedDuration) {
            ConfigHolder.config?.logEvent(
                "nft_period_update",
                Bundle().apply {
                    putString("section_name", "Top Sales")
                    putString("period", selectedDuration.getShortLabel())
                }
            )
            vm.saleDurationState.value = selectedDuration
            vm.viewModelScope.launch { vm.loadTopSales() }
        }
    }

    /**
     * Drives the Discover section through traderDurationState and loadDiscover, logged under the
     * section name "Discover".
     */
    override fun onTimeDurationSelected(selectedDuration: SelectableTimeDuration) {
        if (vm.traderDurationState.value != selectedDuration) {
            ConfigHolder.config?.logEvent(
                "nft_period_update",
                Bundle().apply {
                    putString("section_name", "Discover")
                    putString("period", selectedDuration.getShortLabel())
                }
            )
            vm.traderDurationState.value = selectedDuration
            vm.viewModelScope.launch { vm.loadDiscover() }
        }
    }

    override fun onTopTraderClicked(traderItem: TopTraderItemUI) {
        // Buyers and sellers log the same fields under different event names, and the rank and
        // link keys carry a buyer_ or seller_ prefix.
        if (traderItem.trader.isBuyer) {
            ConfigHolder.config?.logEvent(
                "nft_buyer_select",
                Bundle().apply {
                    putString("wallet_address", traderItem.trader.address)
                    // Bundle stores the volume as a Float, so it is narrowed with toFloat.
                    putFloat("volume_eth", traderItem.trader.volume.volume.toFloat())
                    putInt("quantity", traderItem.trader.amount)
                    putInt("buyer_spot_rank", traderItem.trader.rank)
                    putString("buyer_link", traderItem.trader.openSeaUrl)
                }
            )
        } else {
            ConfigHolder.config?.logEvent(
                "nft_seller_select",
                Bundle().apply {
                    putString("wallet_address", traderItem.trader.address)
                    putFloat("volume_eth", traderItem.trader.volume.volume.toFloat())
                    putInt("quantity", traderItem.trader.amount)
                    putInt("seller_spot_rank", traderItem.trader.rank)
                    putString("seller_link", traderItem.trader.openSeaUrl)
                }
            )
        }
        // The address is opened after logging, whether the trader is a buyer or a seller.
        vm.viewModelScope.launch { vm.openTraderAddress(traderItem) }
    }

    override fun onTopSaleItemClicked(nftItem: TopSaleItemUI) {
        ConfigHolder.config?.logEvent(
            "nft_item_select",
            Bundle().apply {
                putString("item_name", nftItem.nft.name)
                putFloat("item_spot_price_usd", nftItem.nft.usdPrice.toFloat())
                putInt("item_spot_rank", nftItem.nft.rank)
                putString("item_link", nftItem.nft.openSeaUrl)
            }
        )
        vm.viewModelScope.launch { vm.openTopSaleItem(nftItem) }
    }

    override fun onCollectionClicked(collection: HomeListState.TopCollectionState) {
        // The rank is converted to Int because the event stores it with putInt.
        val spotRank = collection.rank.toInt()
        ConfigHolder.config?.logEvent(
            "nft_collection_select",
            Bundle().apply {
                putString("collection_name", collection.collection.name)
                putFloat("collection_value_eth", collection.collection.volume.volume.toFloat())
                putInt("collection_spot_rank", spotRank)
                // The collection's one-day change is logged as its growth value.
                putFloat("collection_spot_growth", collection.collection.stats.oneDayChange.toFloat())
                putString("collection_link", collection.collection.openSeaUrl)
            }
        )
        vm.viewModelScope.launch { vm.openCollection(collection) }
    }

    override fun onSeeAllClicked() {
        // No analytics event is logged for this navigation or the upcoming-project one below.
        vm.viewModelScope.launch { vm.openUpcomingList() }
    }

    override fun onItemSelected(projectItem: FeedCardItem.NftProjectItem) {
        vm.viewModelScope.launch { vm.openUpcomingProject(projectItem) }
    }

    /**
     * Toggles the collection's slug in the selected tags: an absent slug is put first and logged,
     * and a present one is dropped. For example, with tags [a, b], clicking b gives [a] and
     * clicking c gives [c, a, b].
     */
    override fun onCollectionDetailClicked(collection: HomeListState.TopCollectionState) {
        val selectedTags = vm.selectedTagsState.value
        // A new list is built instead of editing the current value, and it is assigned as a whole.
        val currentTags = ArrayList<String>()
        if (!selectedTags.contains(collection.collection.slug)) {
            currentTags.add(collection.collection.slug)
            ConfigHolder.config?.logEvent("nft_view_more", Bundle().apply {
                putString("collection_name", collection.collection.name)
            })
        }
        // Copies every other tag in its existing order, which also leaves the slug out when it was
        // already selected.
        selectedTags.forEach {
            if (it != collection.collection.slug) currentTags.add(it)
        }
        vm.selectedTagsState.value = currentTags
    }
}
