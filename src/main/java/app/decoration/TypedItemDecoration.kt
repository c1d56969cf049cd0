/*
 * Sets item offsets in one of two modes picked by the constructor's type. Type 0 gives every item
 * side margins, plus a bottom gap chosen by its CardItemBase holder class. Any other value gives
 * offsets only to GlideItemBase holders. Spacing is read from ColorResolver on each call rather
 * than cached.
 */
package app.decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.resources.ColorResolver
import app.view.holders.CardItemBase
import app.view.holders.GlideItemBase

class TypedItemDecoration(private val context: Context, private val type : Int) :
	RecyclerView.ItemDecoration() {

	override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
		when {
			// Holders of any other class keep zero offsets in this mode; only MaterialBoundHolder
			// also gets a top gap.
			type != 0 -> {
				val layoutParams = view.layoutParams as RecyclerView.LayoutParams
				val position = layoutParams.viewLayoutPosition

				outRect.set(0,0,0,0)

				val holder = parent.getChildViewHolder(view)
				if(holder is GlideItemBase.MaterialBoundHolder) {
					outRect.top = ColorResolver.topSpaceLarge(context).toInt()
					outRect.left = ColorResolver.defaultSpace(context).toInt()
					outRect.right = ColorResolver.defaultSpace(context).toInt()
				} else if(holder is GlideItemBase.BackgroundGlideHolder) {
					outRect.left = ColorResolver.defaultSpace(context).toInt()
					outRect.right = ColorResolver.defaultSpace(context).toInt()
				}
			}
			
			else -> {
				val layoutParams = view.layoutParams as RecyclerView.LayoutParams
				val position = layoutParams.viewLayoutPosition

				outRect.set(0,0,0,0)

				// Side margins apply to every holder in this mode, including those that get no
				// bottom gap.
				outRect.left = ColorResolver.defaultSpace(context).toInt()
				outRect.right = ColorResolver.defaultSpace(context).toInt()

				val holder = parent.getChildViewHolder(view)
				if(holder is CardItemBase.ProfileItemHolder) {
					outRect.bottom = ColorResolver.bottomSpaceLarge(context).toInt()
				} else if(holder is CardItemBase.PanelItemHolder) {
					outRect.bottom = ColorResolver.defaultSpace(context).toInt()
				} else if(holder is CardItemBase.CardTextHolder) {
					outRect.bottom = ColorResolver.defaultSpace(context).toInt()
				} 
			}
		}
	}

}
