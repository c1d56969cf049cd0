/*
 * Spaces article list items according to the class of their view holder. For the
 * NftCountViewHolder row it also reserves a larger top gap and paints a divider band inside it.
 * getItemOffsets leaves room for the band and onDraw paints into that room, so both must use the
 * same spacing fields. All spacing values are read from ColorResolver once, when the decoration is
 * built.
 */
package app.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.resources.ColorResolver
import app.view.children
import app.view.holders.CardItemHolder
import app.view.holders.NftCountViewHolder
import com.selrerio.android.R

class ArticleItemDecoration(private val context: Context) :
	RecyclerView.ItemDecoration() {

	private val horizontalSpace = ColorResolver.dimension(context, R.dimen.article_hoz_space).toInt()
	private val topSpace = ColorResolver.topSpace(context).toInt()
	private val bottomSpace = ColorResolver.defaultSpace(context).toInt()
	private val articleTopSpace = ColorResolver.articleTopSpace(context).toInt()
	private val bottomSpaceSmall = ColorResolver.defaultSpace(context).toInt()
	private val smallSpace = ColorResolver.dimension(context, R.dimen.space_small)
	private val dividerPaint = Paint(Paint.ANTI_ALIAS_FLAG)

	override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
		val layoutParams = view.layoutParams as RecyclerView.LayoutParams
		val position = layoutParams.viewLayoutPosition

		// Clears outRect so that holders matched by no branch below get zero offsets on every
		// side.
		outRect.set(0,0,0,0)

		val holder = parent.getChildViewHolder(view)
		if (holder is CardItemHolder.ConstraintItemHolder) {
			outRect.top = topSpace
			outRect.left = horizontalSpace
			outRect.right = horizontalSpace
		} else if(holder is CardItemHolder.SubtitleItemHolder) {
			outRect.top = articleTopSpace
			outRect.left = horizontalSpace
			outRect.right = horizontalSpace
		} else if(holder is CardItemHolder.ImageCardHolder || holder is CardItemHolder.LabelItemHolder || holder is CardItemHolder.TextCardHolder) {
			outRect.top = bottomSpace
			outRect.left = horizontalSpace
			outRect.right = horizontalSpace
		}  else if(holder is CardItemHolder.LinearItemHolder) {
			outRect.top = topSpace
			outRect.left = horizontalSpace
			outRect.right = horizontalSpace
		} else if(holder is NftCountViewHolder) {
			// The top gap has three stacked parts: bottomSpace next to the item, the smallSpace
			// band above that, and bottomSpaceSmall above the band, e.g. 16 + 4 + 16 = 36 px.
			outRect.top = bottomSpace + smallSpace.toInt() + bottomSpaceSmall
			outRect.left = horizontalSpace
			outRect.right = horizontalSpace
			outRect.bottom = articleTopSpace
		}
	}

	override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
		parent.children.forEach { child ->
			val holder = parent.getChildViewHolder(child)
			if(holder is NftCountViewHolder) {
				dividerPaint.color = ColorResolver.color(context, R.attr.colorSurface2)
				// The band spans from bottomSpace + smallSpace above the child's drawn top down to
				// bottomSpace above it; with top 200, bottomSpace 16 and smallSpace 4 it runs from
				// 180 to 184. Adding translationY keeps the band with the child while it animates.
				val divider = child.top + child.translationY - bottomSpace - smallSpace
				canvas.drawRect(0f, divider, parent.measuredWidth.toFloat(), divider + this.smallSpace, dividerPaint)
			}
		}
	}
}
