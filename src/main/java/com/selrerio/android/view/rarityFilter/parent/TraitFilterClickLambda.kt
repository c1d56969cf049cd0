package com.selrerio.android.view.rarityFilter.parent

import app.rarity.RarityFilterParentAdapter
import app.ui.item.FilterItem as RarityFilterItemUI

/**
 * Forwards the trait filter item at the clicked position to the adapter's callback.
 */
class TraitFilterClickLambda(private val adapter: RarityFilterParentAdapter) : (Int) -> Unit {
    override operator fun invoke(position: Int) {
        // The cast throws ClassCastException if the clicked position holds any other item type,
        // such as the sort row.
        val item = adapter.currentList[position] as RarityFilterItemUI.TraitFilterItemUI
        adapter.callback.onTraitFilterClick(item)
    }
}
