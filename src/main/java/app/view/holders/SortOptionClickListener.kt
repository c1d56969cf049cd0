package app.view.holders

import android.view.View
import com.selrerio.model.RaritySortType

/**
 * A tap on one of the sort options: index 0 is rarity high-to-low, 1 is rarity low-to-high.
 */
class SortOptionClickListener(
    private val holder: SortListViewHolder.SortOptionsViewHolder,
    private val index: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        val sortType = if (index == 0) RaritySortType.RarityHighToLow else RaritySortType.RarityLowToHigh
        holder.callback.onSortTypeClick(sortType)
    }
}
