/*
 * Builds the tag screen's state once, in init, from a CoinDetail navigation argument: a title made
 * of the coin name plus the localized tags string, and a flat list of headers and tags. Both are
 * exposed read-only as StateFlows.
 */
package com.selrerio.android.view.coinDetail.info.tag

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.selrerio.android.R
import com.selrerio.model.CoinDetail
import common.CoinInfoTagAdapter
import navigation.navArgs
import app.ui.item.CoinDetailItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class CoinInfoTagViewModel @Inject constructor(
    @ApplicationContext context: Context,
    savedStateHandle: SavedStateHandle,
) : ViewModel(),
    CoinInfoTagAdapter.Listener {
    private val titleState: MutableStateFlow<String>
    val title: StateFlow<String>

    private val tagsState: MutableStateFlow<List<CoinDetailItem>>
    val tags: StateFlow<List<CoinDetailItem>>

    init {
        // Argument 0 must be a CoinDetail; any other type makes this cast throw, and the view
        // model then fails to construct.
        val coinDetail = navArgs<Any>(0, savedStateHandle) as CoinDetail
        titleState = MutableStateFlow("${coinDetail.coin.name} ${context.getString(R.string.tags)}")
        title = titleState.asStateFlow()

        // One section header followed by its tags for every tag group.
        tagsState = MutableStateFlow(
            coinDetail.tags.groupBy { it.group }
                .toList()
                .map {
                    // For tags grouped A, B, A this yields [Section(A), Tags(first and third),
                    // Section(B), Tags(second)], since groupBy keeps the order in which groups
                    // first appear; no tags gives an empty list.
                    listOf(CoinDetailItem.CoinSectionItem(it.first), CoinDetailItem.CoinTagsItem(it.second))
                }.flatten(),
        )
        tags = tagsState.asStateFlow()
    }
}
