/*
 * Spaces and divides a list of participation conditions. getItemOffsets gives each
 * SimpleTextViewHolder a top gap of verticalSidesMargin unless the item before it is also a
 * condition text item, so consecutive texts run together. onDraw paints a divider at the top of
 * that gap when the item before is a link item. Both methods look only at the view type of the
 * previous item.
 */
package app.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.resources.getColorFromAttr
import app.resources.getResourceDimension
import app.resources.horizontalSidesMargin
import app.resources.verticalSidesMargin
import app.view.children
import app.view.holders.BannerSectionViewHolder
import com.selrerio.android.R

class ParticipateConditionDecoration(private val context: Context) : RecyclerView.ItemDecoration() {
    private val topSpace = context.verticalSidesMargin.toInt()
    /**
     * The color is resolved once, when the decoration is built.
     */
    private val dividerPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = context.getColorFromAttr(R.attr.colorSurface3)
    }

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val layoutParams = view.layoutParams as RecyclerView.LayoutParams

        outRect.set(0, 0, 0, 0)
        val holder = parent.getChildViewHolder(view)
        if (holder is BannerSectionViewHolder.SimpleTextViewHolder) {
            val position = holder.bindingAdapterPosition
            // Position 0 always gets the gap; if the lookup throws, the exception is swallowed and
            // the row keeps a zero top offset.
            try {
                if (position != 0) {
                    val prevIsText =
                        parent.adapter != null && parent.adapter!!.getItemViewType(position - 1) ==
                                R.layout.participate_condition_text_item
                    if (prevIsText) return
                }
                outRect.top = topSpace
            } catch (_: Exception) {
            }
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        parent.children.forEach {
            val holder = parent.getChildViewHolder(it)
            if (holder is BannerSectionViewHolder.SimpleTextViewHolder) {
                try {
                    // Checks the item before this one (position - 1). A link item is not a text
                    // item, so this row has the topSpace gap, and the line fills the top
                    // divider_height pixels of it.
                    val nextIsLinkText = parent.adapter != null &&
                            parent.adapter!!.getItemViewType(holder.bindingAdapterPosition - 1) ==
                            R.layout.participate_condition_link_item
                    if (nextIsLinkText) {
                        val horizontalMargin = context.horizontalSidesMargin
                        c.drawRect(
                            horizontalMargin,
                            it.top + it.translationY - topSpace,
                            parent.measuredWidth - horizontalMargin,
                            it.top + it.translationY - topSpace +
                                    context.getResourceDimension(R.dimen.divider_height),
                            dividerPaint
                        )
                    }
                } catch (_: Exception) {
                }
            }
        }
    }
}
