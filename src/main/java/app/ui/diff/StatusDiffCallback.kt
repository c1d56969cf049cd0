/*
 * Diffs filter rows: full equality decides identity, and contents are compared per subtype, so a
 * row that changes subtype always counts as changed.
 */
package app.ui.diff

import androidx.recyclerview.widget.DiffUtil
import app.ui.item.FilterItem

class StatusDiffCallback : DiffUtil.ItemCallback<FilterItem>() {
    override fun areItemsTheSame(
        oldItem: FilterItem,
        newItem: FilterItem
    ): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(
        oldItem: FilterItem,
        newItem: FilterItem
    ): Boolean {
        return when (oldItem) {
            is FilterItem.TraitFilterItemUI -> {
                // Trait filter rows match on traitType and count together. A new count alone
                // rebinds the row.
                newItem is FilterItem.TraitFilterItemUI && (oldItem.traitType == newItem.traitType && oldItem.count == newItem.count)
            }

            is FilterItem.SortByFilterItem -> {
                // A sort row is unchanged only while selectedSortType stays the same.
                // ResetFilterItem is a singleton and matches only another ResetFilterItem.
                newItem is FilterItem.SortByFilterItem && oldItem.selectedSortType == newItem.selectedSortType
            }

            FilterItem.ResetFilterItem -> {
                newItem is FilterItem.ResetFilterItem
            }


        }

    }
}
