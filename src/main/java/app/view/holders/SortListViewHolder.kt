/*
 * Defines a sealed set of sort-list holders: a header, a row with two rarity sort options, and a
 * footer. The option row attaches click listeners in its constructor, so clicks work before
 * anything is bound.
 */
package app.view.holders

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LinearPairBinding
import app.databinding.ViewRootBinding
import app.rarity.RarityFilterParentAdapter
import app.util.setSelectableForeground

sealed class SortListViewHolder(
    view: View
) : RecyclerView.ViewHolder(view) {

    class SortHeaderViewHolder(
        binding: ViewRootBinding
    ) : SortListViewHolder(binding.root as LinearLayout)

    class SortOptionsViewHolder(
        val binding: LinearPairBinding,
        val callback: RarityFilterParentAdapter.Callback,
    ) : SortListViewHolder(binding.root) {

        init {
            // Each option gets touch feedback on its own, rather than on the whole row.
            setSelectableForeground(binding.rarityHighToLow)
            setSelectableForeground(binding.rarityLowToHigh)
            // Each listener gets this holder and a fixed index, 0 for high-to-low and 1 for
            // low-to-high, to tell the two options apart.
            binding.rarityHighToLow.setOnClickListener(SortOptionClickListener(this, 0))
            binding.rarityLowToHigh.setOnClickListener(SortOptionClickListener(this, 1))
        }
    }

    class SortFooterViewHolder(
        val binding: LinearPairBinding
    ) : SortListViewHolder(binding.root) {

        init {
            setSelectableForeground(binding.root)
        }
    }
}
