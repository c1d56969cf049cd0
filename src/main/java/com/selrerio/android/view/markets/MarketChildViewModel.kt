/*
 * Backs one category tab of a paged coin list, with search and a two-column sort toggle. loadPage
 * builds its request from the category slug read from navigation arguments, the current
 * searchQuery and sortState, so any change to those takes effect on the next load. The two sort
 * click handlers rewrite sortState and call refresh(). rankSort and percentSort remember each
 * column's last direction between column switches. Coin clicks are turned into navigation events
 * that the screen collects from navFlow.
 */
package com.selrerio.android.view.markets

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.markets.CoinListAdapter
import vmdelegate.CoinVMDelegate
import com.selrerio.android.util.CoinDetailNav
import com.selrerio.android.view.delegate.LoadMoreItemUIVM
import com.selrerio.android.widget.CoinListingHeader
import com.selrerio.domain.usecase.coin.GetCoinListUseCase
import com.selrerio.model.Coin
import com.selrerio.model.CoinCategory
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import logging.LogHelper
import navigation.navArgs
import coinparams.CoinListParams
import result.Result2
import app.ui.item.CoinItemUi
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class MarketChildViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val coinListUseCase: GetCoinListUseCase,
    private val delegate: CoinVMDelegate,
) :
    LoadMoreItemUIVM<Coin, CoinItemUi>(),
    CoinVMDelegate by delegate, CoinListingHeader.OnSortClickListener, CoinListAdapter.OnCoinClickListener {

    private val category = navArgs<CoinCategory>(0, savedStateHandle)

    /**
     * With no replay or buffer, an event emitted while nothing is collecting is dropped rather
     * than held for a later collector.
     */
    private val navEvents = MutableSharedFlow<CoinDetailNav>()
    val navFlow = navEvents.asSharedFlow()

    /**
     * Only read inside loadPage, so a new value needs a refresh or a further page load to show up.
     */
    var searchQuery = ""

    /**
     * Holds the direction to use the next time rank becomes the active column, even while percent
     * sorting is shown.
     */
    private val rankSort = MutableStateFlow(Pair(Coin.SortType.Ascending, Coin.SortBy.Rank))
    private val percentSort =
        MutableStateFlow(Pair(Coin.SortType.Descending, Coin.SortBy.PercentChange24h))
    /**
     * Its first value matches rankSort, so the first rank click flips the list to descending rank.
     */
    private val sortState = MutableStateFlow(Pair(Coin.SortType.Ascending, Coin.SortBy.Rank))
    val sortStateFlow = sortState.asStateFlow()

    override suspend fun loadPage(page: Int, pageSize: Int, refreshing: Boolean): Result2<List<Coin>> {
        val params = CoinListParams(
            pageSize,
            page,
            search = searchQuery,
            categories = listOf(category.slug),
            sortType = sortState.value.first,
            sortBy = sortState.value.second,
        )
        return coinListUseCase(params)
    }

    override fun transformItems(data: List<Coin>): List<CoinItemUi> {
        return toCoinItems(data)
    }

    /**
     * A click on the inactive column only switches to it and keeps its stored direction. A click
     * on the active column flips that column's direction. For example, from Ascending Rank, one
     * click gives Descending Rank, and a second gives Ascending Rank again.
     */
    override fun onRankSortClick() {
        sortState.value = sortState.value.second.let { sortBy ->
            if (sortBy != Coin.SortBy.Rank) Pair(rankSort.value.first, Coin.SortBy.Rank)
            else {
                rankSort.value = rankSort.value.first.opposite() to Coin.SortBy.Rank
                Pair(rankSort.value.first, Coin.SortBy.Rank)
            }
        }
        LogHelper.log("onRankSortTypeChanged ${sortState.value}")

        refresh()
    }

    override fun onPercentageSortClick() {
        // Mirrors the rank handler. From a rank sort, the first click shows Descending
        // PercentChange24h, and the next click on the same column flips it to Ascending.
        sortState.value = sortState.value.second.let { sortBy ->
            if (sortBy != Coin.SortBy.PercentChange24h) Pair(percentSort.value.first, Coin.SortBy.PercentChange24h)
            else {
                percentSort.value = percentSort.value.first.opposite() to Coin.SortBy.PercentChange24h
                Pair(percentSort.value.first, Coin.SortBy.PercentChange24h)
            }
        }
        LogHelper.log("onPercentageSortTypeChanged ${sortState.value}")
        refresh()
    }

    override fun onCoinClick(coinItem: CoinItemUi) {
        LogHelper.log("clicking coin $coinItem")
        // emit is a suspending call, so it is launched in viewModelScope rather than called from
        // the click handler.
        viewModelScope.launch {
            navEvents.emit(CoinDetailNav(coinItem.coin))
        }
    }
}
