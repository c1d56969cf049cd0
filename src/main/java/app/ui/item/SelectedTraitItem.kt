/*
 * Either a chosen trait type and name, or the data-less NoTraitItem singleton.
 */
package app.ui.item

sealed class SelectedTraitItem {
    data class SelectedTraitItemUi(val traitType: String, val traitName: String) : SelectedTraitItem() {
        override fun toString(): String = "SelectedTraitItemUI(traitType=$traitType, traitName=$traitName)"
    }

    object NoTraitItem : SelectedTraitItem()
}
