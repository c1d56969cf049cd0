package base

import android.graphics.Rect
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.selrerio.android.R

/**
 * Spacing of the profile's two-column card list: half the normal space on each side of a card, so
 * neighbouring cards are one space apart, and a full space below it.
 */
class FeedItemDecoration(fragment: Fragment) : RecyclerView.ItemDecoration() {
    private val space = fragment.resources.getDimension(R.dimen.space_normal).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(space / 2, 0, space / 2, space)
    }
}
