package com.selrerio.android.view.rarityFilter.parent

import app.rarity.RarityFilterParentAdapter
import app.ui.item.FilterItem as RarityFilterItemUI
import com.selrerio.model.RaritySortType

/**
 * The filter list's clicks: a trait row opens that trait's values in the sheet, a sort option
 * selects the sort type.
 */
class RarityFilterParentAdapterListener(private val fragment: RarityFilterParentFragment) :
    RarityFilterParentAdapter.Callback {
    override fun onTraitFilterClick(item: RarityFilterItemUI.TraitFilterItemUI) {
        fragment.viewModel.bottomSheetViewModel.navigateChildFilter(item.traitType)
    }

    override fun onSortTypeClick(sortType: RaritySortType) {
        fragment.viewModel.onSortTypeClick(sortType)
    }
}
