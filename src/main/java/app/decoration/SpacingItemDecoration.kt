/*
 * Splits a spacing value between neighbouring items by adapter position parity, and puts the full
 * value below every item.
 */
package app.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val layoutParams = view.layoutParams as RecyclerView.LayoutParams
        val position = layoutParams.viewLayoutPosition

        outRect.set(0,0,0,0)

        // Spacing 16 puts 8 right of position 0 and 8 left of position 1, so 16 lies between them,
        // with 16 below each.
        if(parent.getChildAdapterPosition(view) % 2 == 0) {
            outRect.right = spacing / 2
        } else {
            outRect.left = spacing / 2
        }

        outRect.bottom = spacing
    }
}
