/*
 * Holds the item list for a coin's info screen. It starts with a summary built from the Coin in
 * the navigation arguments. It then rebuilds the list whenever a coin detail arrives on the global
 * event stream. The latest detail is stored so the two "more" click callbacks can emit it on
 * separate shared flows for the screen to act on. Those callbacks need a detail to have arrived
 * first. Descriptions are turned from HTML into display text through the delegated HtmlVMDelegate.
 */
package com.selrerio.android.view.coinDetail.info

import adapter.InfoAdapter
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import navigation.navArgs
import com.selrerio.android.R
import com.selrerio.model.Coin
import com.selrerio.model.CoinDetail
import app.component.GlobalEvents
import viewdelegate.HtmlVMDelegate
import app.ui.item.DetailItem
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class CoinInfoViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    savedStateHandle: SavedStateHandle,
    htmlVMDelegate: HtmlVMDelegate
) : ViewModel(),
    InfoAdapter.MoreClickListener,
    HtmlVMDelegate by htmlVMDelegate {

    /**
     * The summary is built from the navigation-argument coin so it shows before any detail is
     * received.
     */
    private val mutableItems =
        MutableStateFlow<List<DetailItem>>(buildInfoItems(navArgs(0, savedStateHandle)))
    val items: StateFlow<List<DetailItem>> = mutableItems.asStateFlow()

    /**
     * Set by every collected detail and read non-null by both click handlers.
     */
    private var detail: CoinDetail? = null

    /**
     * These flows have no replay, so an event emitted while nothing collects is lost.
     */
    private val linkMoreEvents = MutableSharedFlow<CoinDetail>()
    val linkMoreFlow = linkMoreEvents.asSharedFlow()

    private val tagMoreEvents = MutableSharedFlow<CoinDetail>()
    val tagMoreFlow = tagMoreEvents.asSharedFlow()

    init {
        viewModelScope.launch {
            // Each detail replaces the whole list rather than appending to it.
            GlobalEvents.coinDetails.collectLatest { coinDetail ->
                detail = coinDetail
                val coinItems = buildInfoItems(coinDetail.coin)
                val linkItems = if (coinDetail.urls.isNotEmpty()) {
                    listOf(
                        DetailItem.LinkItem(
                            context.getString(R.string.links),
                            context.getString(R.string.coin_links)
                        )
                    )
                } else {
                    emptyList()
                }
                val tagItems = if (coinDetail.tags.isNotEmpty()) {
                    listOf(
                        DetailItem.TagItem(
                            context.getString(R.string.tags),
                            // Only the first three tags are shown in the summary
                            coinDetail.tags.take(3).map { it.name }
                        )
                    )
                } else {
                    emptyList()
                }
                // Items keep this order: summary, then links, then tags. For example, a detail
                // with urls but no tags yields two items.
                mutableItems.value = coinItems + linkItems + tagItems
            }
        }
    }

    private fun buildInfoItems(coin: Coin): List<DetailItem> {
        val title = context.getString(R.string.coin_what_is, coin.name)
        // parseHtml comes from the delegated HtmlVMDelegate.
        val description = parseHtml(coin.description)
        return listOf(DetailItem.SummaryItem(title, description))
    }

    override fun onClickLinkMore() {
        viewModelScope.launch {
            linkMoreEvents.emit(detail!!)
        }
    }

    override fun onClickTagMore() {
        viewModelScope.launch {
            tagMoreEvents.emit(detail!!)
        }
    }
}
