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
            is FilterItem.TraitFilterItem -> {
                // Trait filter rows match on title and traitCount together. A new count alone
                // rebinds the row.
                newItem is FilterItem.TraitFilterItem && (oldItem.title == newItem.title && oldItem.traitCount == newItem.traitCount)
            }

            is FilterItem.SortByFilterItem -> {
                newItem is FilterItem.SortByFilterItem && oldItem.selectedSortType == newItem.selectedSortType
            }

            // This branch tests equality with ResetFilterItem, not its type, so it has no fields
            // to compare.
            FilterItem.ResetFilterItem -> {
                newItem is FilterItem.ResetFilterItem
            }


        }

    }
}
