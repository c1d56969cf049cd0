/*
 * Diffs top-trader rows: full equality decides identity, then contents count as unchanged whenever
 * both rows carry the same trader address, as in MultiItemDiffCallback's non-zero kind.
 */
package app.ui.diff

import androidx.recyclerview.widget.DiffUtil
import com.selrerio.android.model.TopTraderItemUI

class TopTraderDiffCallback : DiffUtil.ItemCallback<TopTraderItemUI>() {
    override fun areItemsTheSame(
        oldItem: TopTraderItemUI,
        newItem: TopTraderItemUI
    ): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(
        oldItem: TopTraderItemUI,
        newItem: TopTraderItemUI
    ): Boolean {
        return (oldItem.trader.address == newItem.trader.address)
    }
}
