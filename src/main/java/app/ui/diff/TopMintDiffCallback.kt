/*
 * Diffs top-mint rows: full equality decides identity, and once two rows are the same item their
 * contents are judged by the collection address alone.
 */
package app.ui.diff

import androidx.recyclerview.widget.DiffUtil
import com.selrerio.android.model.TopMintItemUI

class TopMintDiffCallback : DiffUtil.ItemCallback<TopMintItemUI>() {
    override fun areItemsTheSame(
        oldItem: TopMintItemUI,
        newItem: TopMintItemUI
    ): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(
        oldItem: TopMintItemUI,
        newItem: TopMintItemUI
    ): Boolean {
        return (oldItem.collection.address == newItem.collection.address)
    }
}
