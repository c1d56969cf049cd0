/*
 * Diffs selected-trait rows: full equality decides identity, then contents are compared per
 * subtype.
 */
package app.ui.diff

import androidx.recyclerview.widget.DiffUtil
import app.ui.item.SelectedTraitItem

class SearchDiffCallback : DiffUtil.ItemCallback<SelectedTraitItem>() {
    override fun areItemsTheSame(
        oldItem: SelectedTraitItem,
        newItem: SelectedTraitItem
    ): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(
        oldItem: SelectedTraitItem,
        newItem: SelectedTraitItem
    ): Boolean {
        // A trait row is unchanged when its type and name both match. The NoTraitItem singleton
        // matches only itself, and a row that switches subtype counts as changed.
        return when (oldItem) {
            is SelectedTraitItem.SelectedTraitItemUi -> newItem is SelectedTraitItem.SelectedTraitItemUi &&
                    (oldItem.traitType == newItem.traitType && oldItem.traitName == newItem.traitName)

            SelectedTraitItem.NoTraitItem -> newItem is SelectedTraitItem.NoTraitItem
        }

    }
}
