/*
 * Turns collection search results into list rows for the rarity search screen. One method handles
 * a typed search. It falls back to a single empty-result row. The other builds the "recently
 * added" list, led by one default header row.
 */
package com.selrerio.android.view.raritySearch

import app.common.NumberFormatter
import app.common.DateFormatter
import app.ui.item.SearchResultItem
import app.util.CommonUtils
import com.selrerio.model.NftCollectionSearchResult
import delegate.RaritySearchItemUITransformDelegate
import javax.inject.Inject

/**
 * DateFormatter is used only for the added dates in the recently added rows.
 */
class RaritySearchItemUITransformDelegateImpl @Inject constructor(
    private val formatter: DateFormatter
) : RaritySearchItemUITransformDelegate {
    /**
     * The matches, or one "no result" row when nothing matched.
     */
    override fun toSearchResultItems(
        list: List<NftCollectionSearchResult>?,
        searchTerm: String
    ): List<SearchResultItem> =
        if (list.isNullOrEmpty()) {
            // A null list and an empty list both give this single row, carrying the search term.
            listOf(SearchResultItem.EmptyResultItem(searchTerm))
        } else {
            // Each match is shown with its item count as plain text. For example, 1200 gives
            // "1200".
            list.map { SearchResultItem.MatchedItem(it, it.itemCount.toString()) }
        }

    /**
     * The "recently added" header, then each collection with its volume and the date it was added.
     */
    override fun toRecentlyAddedItems(list: List<NftCollectionSearchResult>): List<SearchResultItem> =
        listOf(SearchResultItem.DefaultSearchItem) + list.map {
            // The ratio is formatted by formatPlainTwoDecimals and then given the marker prefix. A
            // missing createdDate gives an empty date string, not a formatted one.
            SearchResultItem.RecentAddedItem(
                nftCollection = it,
                totalVolume = CommonUtils.prefixWithMarker(NumberFormatter.formatPlainTwoDecimals(it.ratio)),
                addedDate = it.createdDate?.let { date -> formatter.formatDate(date) }.orEmpty()
            )
        }
}
