/*
 * Forwards the trait list's remove and clear-all clicks straight to the rarity fragment's view
 * model, passing the removed item through unchanged.
 */
package app.collection

import com.selrerio.android.view.nftCollectionProfile.page.rarity.RarityFragment

import app.ui.item.SelectedTraitItem

class TraitListenerImpl(
    val fragment: RarityFragment
) : TraitAdapter.TraitListener {

    override fun onRemoveTraitClick(selectedTraitItem: SelectedTraitItem.SelectedTraitItemUi) {
        fragment.viewModel.onRemoveTraitClick(selectedTraitItem)
    }

    override fun onClearAllClick() {
        fragment.viewModel.onClearAllClick()
    }
}
