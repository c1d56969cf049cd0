/*
 * Adds top spacing above each section-title row of the statistics list, sized from the fragment's
 * context. All other rows get no offset.
 */
package statistics.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.resources.resolveSpacing
import app.view.holders.NftTitleViewHolder
import com.selrerio.android.view.coinDetail.statistics.StatisticsFragment

class StatisticsItemDecoration(
    private val fragment: StatisticsFragment,
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        val lp = view.layoutParams as RecyclerView.LayoutParams
        val position = lp.absoluteAdapterPosition

        // Cleared first, so every row that is not a title ends with zero offset on all four sides.
        outRect.set(0, 0, 0, 0)

        val childViewHolder = parent.getChildViewHolder(view)
        when (childViewHolder) {
            is NftTitleViewHolder -> {
                // requireContext throws if the fragment is detached, so this decoration must only
                // run while the fragment is attached.
                outRect.top = fragment.requireContext().resolveSpacing().toInt()
            }
        }
    }
}
