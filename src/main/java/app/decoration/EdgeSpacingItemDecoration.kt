/*
 * Adds right spacing after every item, and left spacing only before the item at adapter position
 * 0, so the first item also gets a leading gap.
 */
package app.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class EdgeSpacingItemDecoration @JvmOverloads constructor(private val edgeSpacing: Int,
								private val innerSpacing: Int = -1) : RecyclerView.ItemDecoration() {

	override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
		val layoutParams = view.layoutParams as RecyclerView.LayoutParams
		val position = layoutParams.viewLayoutPosition

		outRect.set(0,0,0,0)

		if(parent.getChildAdapterPosition(view) == 0) {
			outRect.left = edgeSpacing
		}

		// -1 means no inner spacing was given, so edgeSpacing is reused: edge 24 with inner -1
		// gives right 24, while inner 8 gives right 8.
		outRect.right = if(innerSpacing == -1) {edgeSpacing} else innerSpacing
	}
}
