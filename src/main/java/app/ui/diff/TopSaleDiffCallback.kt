/*
 * Diffs top-sale rows: full equality decides identity, then contents count as unchanged whenever
 * the two rows share the same nft id.
 */
package app.ui.diff

import androidx.recyclerview.widget.DiffUtil
import com.selrerio.android.model.TopSaleItemUI

class TopSaleDiffCallback : DiffUtil.ItemCallback<TopSaleItemUI>() {
    override fun areItemsTheSame(
        oldItem: TopSaleItemUI,
        newItem: TopSaleItemUI
    ): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(
        oldItem: TopSaleItemUI,
        newItem: TopSaleItemUI
    ): Boolean {
        return (oldItem.nft.id == newItem.nft.id)
    }
}
