/*
 * Adds gaps above and below large banners and draws divider lines between feed rows in a
 * RecyclerView. getItemOffsets reserves largeMargin above and below each LargeBannerVH. onDraw
 * paints lines with one shared Paint in three cases: under an image row when the next item is a
 * feed_item, at the bottom of a large banner's lower gap, and along both the top and bottom edges
 * of a feed banner. Every line is inset by horizontalMargin and shifted by translationY.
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
import app.resources.largeMargin
import app.view.children
import app.view.holders.FeedBannerViewHolder
import app.view.holders.ImageItemHolder
import com.selrerio.android.R
import com.selrerio.android.view.viewholder.LargeBannerVH

class LargeBannerDecoration(private val context: Context) : RecyclerView.ItemDecoration() {
    private val horizontalMargin = context.horizontalSidesMargin
    private val bannerSpace = context.largeMargin
    private val dividerHeight = context.getResourceDimension(R.dimen.divider_height)
    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Same value as bannerSpace, so the line under a large banner starts exactly where that
     * banner's bottom offset ends.
     */
    private val largeBannerInset = bannerSpace

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val layoutParams = view.layoutParams as RecyclerView.LayoutParams
        outRect.set(0, 0, 0, 0)
        val holder = parent.getChildViewHolder(view)
        if (holder is LargeBannerVH) {
            outRect.top = largeBannerInset.toInt()
            outRect.bottom = largeBannerInset.toInt()
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        parent.children.forEach {
            when (val holder = parent.getChildViewHolder(it)) {
                is ImageItemHolder -> try {
                    val nextIsFav =
                        parent.adapter != null && parent.adapter!!.getItemViewType(
                            holder.absoluteAdapterPosition + 1
                        ) == R.layout.feed_item
                    if (nextIsFav) {
                        val paint = dividerPaint
                        c.drawRect(
                            horizontalMargin,
                            it.bottom.toFloat() + it.translationY,
                            parent.measuredWidth - horizontalMargin.toFloat(),
                            it.bottom.toFloat() + it.translationY + dividerHeight,
                            paint
                        )
                    }
                } catch (_: Exception) {
                }
                is LargeBannerVH -> {
                    val paint = dividerPaint
                    // Example: bottom 400, bannerSpace 16 and dividerHeight 1 put the line over
                    // 416–417, just past the reserved gap.
                    c.drawRect(
                        horizontalMargin,
                        it.bottom + bannerSpace + it.translationY,
                        parent.measuredWidth - horizontalMargin.toFloat(),
                        it.bottom + bannerSpace + dividerHeight + it.translationY,
                        paint
                    )
                }
                is FeedBannerViewHolder -> {
                    val paint = dividerPaint
                    c.drawRect(
                        horizontalMargin,
                        it.bottom.toFloat() + it.translationY,
                        parent.measuredWidth - horizontalMargin.toFloat(),
                        it.bottom.toFloat() + it.translationY + dividerHeight,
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

    /**
     * Sets colorDivider on the shared paint each time it is read, then returns that same Paint, so
     * every line drawn here uses one instance.
     */
    private val dividerPaint: Paint
        get() {
            paint.color = context.getColorFromAttr(R.attr.colorDivider)
            return paint
        }
}
