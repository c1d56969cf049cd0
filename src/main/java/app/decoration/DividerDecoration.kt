/*
 * Frames ad rows in a RecyclerView. getItemOffsets wraps each AdAdapter.AdViewHolder in
 * largeMargin above and below and in side margins to the left and right. onDraw paints two
 * horizontal lines for it: one at the top of that reserved gap and one at the ad's own top edge.
 * Other rows get no offset and no lines.
 */
package app.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.adapter.AdAdapter
import app.resources.getColorFromAttr
import app.resources.getResourceDimension
import app.resources.horizontalSidesMargin
import app.resources.largeMargin
import app.view.children
import com.selrerio.android.R

class DividerDecoration(private val context: Context): RecyclerView.ItemDecoration() {

    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val horizontalMargin = context.horizontalSidesMargin
    private val dividerHeight = context.getResourceDimension(R.dimen.divider_height)
    private val verticalMargin = context.largeMargin.toInt()

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        if (parent.getChildViewHolder(view) is AdAdapter.AdViewHolder) {
            outRect.bottom = verticalMargin
            outRect.top = verticalMargin
            outRect.left = horizontalMargin.toInt()
            outRect.right = horizontalMargin.toInt()
        }
    }

    /**
     * Lines are inset by horizontalMargin on both sides and shifted by translationY so they follow
     * animating rows. Example: top 200, verticalMargin 24 and dividerHeight 1 give lines over
     * 176–177 and 200–201.
     */
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        parent.children.forEach {
            if (parent.getChildViewHolder(it) is AdAdapter.AdViewHolder) {
                paint.color = context.getColorFromAttr(R.attr.colorSurface2)
                c.drawRect(
                    horizontalMargin,
                    it.top + it.translationY - verticalMargin,
                    parent.measuredWidth - horizontalMargin.toFloat(),
                    it.top.toFloat() + it.translationY + dividerHeight - verticalMargin,
                    paint
                )
                c.drawRect(
                    horizontalMargin,
                    it.top.toFloat() + it.translationY,
                    parent.measuredWidth - horizontalMargin.toFloat(),
                    it.top.toFloat() + it.translationY + dividerHeight,
                    paint
                )
            }
        }
    }
}
