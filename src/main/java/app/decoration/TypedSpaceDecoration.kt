/*
 * Applies side and vertical gaps to a RecyclerView according to a mode number passed in at
 * construction. Mode 0 gives every item spaceSize on both sides and gives the first item spaceSize
 * on top. Any other mode gives the same side gaps and adds vertical space only around count rows
 * and TalvoViaAdapter rows.
 */
package app.decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.resources.getResourceDimension
import app.resources.horizontalSidesMargin
import app.resources.largeMargin
import app.view.holders.NftCountViewHolder
import com.selrerio.android.R
import com.selrerio.android.view.talvoVia.TalvoViaAdapter

class TypedSpaceDecoration(
    private val context: Context,
    private val type: Int
) : RecyclerView.ItemDecoration() {

    /**
     * Only mode 1 uses horizontalSidesMargin; mode 0 and every other value use space_normal.
     */
    private val spaceSize: Int = when (type) {
        1 -> context.horizontalSidesMargin.toInt()
        else -> context.getResourceDimension(R.dimen.space_normal).toInt()
    }

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView,
        state: RecyclerView.State
    ) {
        when (type) {
            0 -> {
                val layoutParams = view.layoutParams as RecyclerView.LayoutParams

                outRect.set(0, 0, 0, 0)
                // getChildAdapterPosition returns -1 for a view no longer in the adapter, so such
                // a view gets no top gap.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = spaceSize
                }

                outRect.right = spaceSize
                outRect.left = spaceSize
            }

            else -> {
                val layoutParams = view.layoutParams as RecyclerView.LayoutParams
                outRect.set(0, 0, 0, 0)

                outRect.right = spaceSize
                outRect.left = spaceSize
                val holder = parent.getChildViewHolder(view)
                if (holder is NftCountViewHolder) {
                    outRect.bottom = context.horizontalSidesMargin.toInt()
                    // Count rows after position 0 get space_above_normal on top; at position 0
                    // they get none.
                    if (parent.getChildAdapterPosition(view) > 0) {
                        outRect.top = context.getResourceDimension(R.dimen.space_above_normal).toInt()
                    }
                } else if (holder is TalvoViaAdapter.ViewHolder) {
                    outRect.bottom = context.largeMargin.toInt()
                }
            }
        }
    }
}
