/*
 * Models filter rows: a reset singleton with no data, the chosen sort type, and a trait with its
 * count held as a string.
 */
package app.ui.item

import com.selrerio.model.RaritySortType

sealed class FilterItem {
    object ResetFilterItem : FilterItem()

    data class SortByFilterItem(
        val selectedSortType: RaritySortType,
    ) : FilterItem()

    data class TraitFilterItemUI(
        val traitType: String,
        val count: String,
    ) : FilterItem()
}
