/*
 * Turns the CoinDetail navigation argument into a flat list of section titles and link rows, plus
 * a screen title, all built once in init. Link clicks from the adapter are sent to GlobalEvents as
 * in-app browser requests.
 */
package com.selrerio.android.view.coinDetail.info.link

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import navigation.navArgs
import app.coininfo.ui.CoinInfoAdapter
import app.ui.item.SectionItem
import com.selrerio.android.R
import com.selrerio.android.util.IABNav
import com.selrerio.model.CoinDetail
import app.component.GlobalEvents
import logging.LogHelper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class CoinInfoLinkViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    savedStateHandle: SavedStateHandle
) :
    ViewModel(),
    CoinInfoAdapter.LinkItemListener {

    /**
     * The argument at index 0 is cast to CoinDetail, so any other type throws at construction.
     */
    val coinDetail = navArgs<Any>(0, savedStateHandle) as CoinDetail
    val items: MutableStateFlow<List<SectionItem>>
    private val mutableTitle: MutableStateFlow<String>

    init {
        LogHelper.d("get coin detail $coinDetail")
        // Official links share one section, all others are grouped by their own group
        val groupMap = coinDetail.urls.groupBy {
            // groupBy keeps first-seen key order, so sections appear in the order their first URL
            // occurs in coinDetail.urls.
            when (it.slug) {
                "source_code", "website", "whitepaper" -> context.getString(R.string.links)
                else -> it.group
            }
        }.toList()

        // Each group becomes one title followed by its links; two groups of 2 and 1 URLs flatten
        // to 5 items.
        val sectionItems = groupMap.map {
            listOf(SectionItem.SectionTitleItem(it.first)) + it.second.map { url ->
                SectionItem.SlugLinkItem(url.slug, url.name, url.url)
            }
        }
        items = MutableStateFlow(sectionItems.flatten())
        mutableTitle = MutableStateFlow(coinDetail.coin.name + " " + context.getString(R.string.links))
    }

    override fun onLinkClick(url: String) {
        // emit can suspend, so it runs in viewModelScope and is cancelled if the view model is
        // cleared.
        viewModelScope.launch {
            GlobalEvents.iabRequests.emit(IABNav(url = url))
        }
    }

    /**
     * Must stay below init, because its initializer reads mutableTitle, which is assigned there.
     */
    val title = mutableTitle.asStateFlow()
}
