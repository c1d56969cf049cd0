package app.adapter

import androidx.recyclerview.widget.DiffUtil
import app.ui.item.HomeListState
import app.ui.item.TraitItemUi
import com.selrerio.model.Nft

/**
 * Compares list items for DiffUtil in one of three modes chosen by kind. Kind 0 uses plain
 * equality for both checks, 1 treats items as TraitItemUi, and any other value treats them as
 * HomeListState.TopSaleListState. The caller must pick a kind that matches T, or the casts throw.
 */
class DiffCallback<T : Any>(val kind: Int) : DiffUtil.ItemCallback<T>() {
    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
        return when (kind) {
            0 -> oldItem == newItem
            1 -> oldItem as TraitItemUi == newItem as TraitItemUi
            else -> oldItem as HomeListState.TopSaleListState == newItem as HomeListState.TopSaleListState
        }
    }

    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
        return when (kind) {
            0 -> oldItem == newItem
            // Only title, displayCount and checked decide whether a trait row is redrawn.
            1 -> oldItem.let { it as TraitItemUi }.let { one ->
                (newItem as TraitItemUi).let { two ->
                    one.title == two.title &&
                        one.displayCount == two.displayCount &&
                        one.checked == two.checked
                }
            }
            else -> areItemListsEqual(
                oldItem as HomeListState.TopSaleListState,
                newItem as HomeListState.TopSaleListState
            )
        }
    }

    fun areItemListsEqual(
        oldItem: HomeListState.TopSaleListState,
        newItem: HomeListState.TopSaleListState
    ): Boolean {
        // Lists match only when their sizes agree and the nft ids match index by index. For
        // example, ids [1,2] and [2,1] differ, while two lists with the same ids in the same order
        // count as equal even if other fields changed.
        if (oldItem.topSaleItemUIs.size != newItem.topSaleItemUIs.size) return false
        for (i in oldItem.topSaleItemUIs.indices) {
            if (!(areNftsEqual(
                    oldItem.topSaleItemUIs[i].nft,
                    newItem.topSaleItemUIs[i].nft
                ))
            ) {
                return false
            }
        }
        return true
    }

    fun areNftsEqual(nftA: Nft, nftB: Nft): Boolean {
        return nftA.id == nftB.id
    }
}
