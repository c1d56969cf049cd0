/*
 * Diffs the rows of a token detail list made of several row subtypes. Identity uses full equality,
 * and contents are compared per subtype on the fields each row shows. An old row facing a new row
 * of another subtype always counts as changed.
 */
package app.ui.diff

import androidx.recyclerview.widget.DiffUtil
import com.selrerio.android.model.VelveDexItemUI

class VelveDexDiffCallback : DiffUtil.ItemCallback<VelveDexItemUI>() {
    override fun areItemsTheSame(
        oldItem: VelveDexItemUI,
        newItem: VelveDexItemUI
    ): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(
        oldItem: VelveDexItemUI,
        newItem: VelveDexItemUI
    ): Boolean {
        return when (oldItem) {
            is VelveDexItemUI.NameItemUI -> {
                newItem is VelveDexItemUI.NameItemUI &&
                        oldItem.name == newItem.name
            }

            is VelveDexItemUI.OpenSeaItemUI -> {
                newItem is VelveDexItemUI.OpenSeaItemUI && oldItem.openSeaUrl == newItem.openSeaUrl
            }

            is VelveDexItemUI.OwnerInfoItemUI -> {
                // Owner rows compare all four displayed fields, so a new owner thumbnail alone
                // rebinds the row even when the address stays the same.
                newItem is VelveDexItemUI.OwnerInfoItemUI &&
                        oldItem.displayAddress == newItem.displayAddress &&
                        oldItem.ownerThumb == newItem.ownerThumb &&
                        oldItem.collectionName == newItem.collectionName &&
                        oldItem.collectionThumb == newItem.collectionThumb
            }

            is VelveDexItemUI.RarityBreakdownItemUI -> {
                // Breakdown rows and bottom decoration rows match on type alone, so changes inside
                // them never count as a content change.
                newItem is VelveDexItemUI.RarityBreakdownItemUI
            }

            is VelveDexItemUI.RarityScoreItemUI -> {
                newItem is VelveDexItemUI.RarityScoreItemUI &&
                        oldItem.rarityRank == newItem.rarityRank &&
                        oldItem.aliensRarityScore == newItem.aliensRarityScore
            }

            is VelveDexItemUI.TraitItemUI -> {
                (newItem is VelveDexItemUI.TraitItemUI && oldItem.type == newItem.type)
            }
            is VelveDexItemUI.BottomDecorationUI -> {
                newItem is VelveDexItemUI.BottomDecorationUI
            }
        }

    }
}
