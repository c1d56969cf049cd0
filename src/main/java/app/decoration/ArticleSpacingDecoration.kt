/*
 * Sets the gaps around feed rows in a RecyclerView and paints a thin full-width bar inside the gap
 * above count rows and ad rows. getItemOffsets picks each child's margins from its view holder
 * type. onDraw then paints bars that fit in the extra smallSpace those margins add on top, so the
 * two methods must change together. Both call isNotAfterAd so that a count row directly after a
 * full-width ad gets a different gap and no bar. Rows of any unmatched holder type get no offset
 * at all.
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
import app.resources.verticalSidesMargin
import app.resources.xLargeMargin
import app.view.children
import app.view.holders.ItemViewHolder.FollowedItemHolder
import app.view.holders.ItemViewHolder
import app.view.holders.ItemViewHolder.LinkTextHolder
import app.view.holders.NftCountViewHolder
import app.view.holders.ItemViewHolder.PlaceholderImageHolder
import app.view.holders.ItemViewHolder.SimpleTextHolder
import app.view.holders.ItemViewHolder.TitleTextHolder
import com.selrerio.android.R

class ArticleSpacingDecoration(private val context: Context) : RecyclerView.ItemDecoration() {
    private val horizontalSpace = context.getResourceDimension(R.dimen.article_hoz_space).toInt()

    private val defaultTopSpace = context.horizontalSidesMargin.toInt()
    private val bannerTopSpace = context.xLargeMargin.toInt()
    private val sectionTopSpace = context.horizontalSidesMargin.toInt()

    private val bannerBottomSpace = context.verticalSidesMargin.toInt()
    private val bottomSpace = context.horizontalSidesMargin.toInt()
    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Height of the bars drawn in onDraw and also the extra top gap that makes room for them;
     * getItemOffsets truncates it to whole pixels with toInt().
     */
    private val smallSpace = context.getResourceDimension(R.dimen.space_small)

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val layoutParams = view.layoutParams as RecyclerView.LayoutParams

        // Starts from zero on every side, so any side not set below means no gap.
        outRect.set(0, 0, 0, 0)
        val holder = parent.getChildViewHolder(view)

        val isSpecialItemVH = holder is TitleTextHolder || holder is PlaceholderImageHolder ||
                holder is LinkTextHolder || holder is FollowedItemHolder ||
                holder is SimpleTextHolder

        // Text, placeholder, link and followed-item rows get the same side and top gaps as
        // ItemViewHolder rows, but only a holder that is an ItemViewHolder also gets a bottom gap.
        if (isSpecialItemVH || holder is ItemViewHolder) {
            outRect.top = defaultTopSpace
            outRect.right = horizontalSpace
            outRect.left = horizontalSpace
            if (holder is ItemViewHolder) {
                outRect.bottom = bottomSpace
            }
        } else {
            if (holder is NftCountViewHolder) {
                // A count row normally gets defaultTopSpace plus smallSpace so its bar fits above
                // it; right after a full-width ad it gets bannerTopSpace instead, and onDraw draws
                // no bar there.
                outRect.top =
                    if (isNotAfterAd(parent, holder)) defaultTopSpace + smallSpace.toInt()
                    else bannerTopSpace

                outRect.right = horizontalSpace
                outRect.left = horizontalSpace
                outRect.bottom = bannerBottomSpace
            } else if (holder is AdAdapter.AdViewHolder) {
                // Ad rows also reserve smallSpace above sectionTopSpace for the bar that onDraw
                // paints.
                outRect.top = sectionTopSpace + smallSpace.toInt()
                outRect.bottom = context.largeMargin.toInt()
                outRect.right = horizontalSpace
                outRect.left = horizontalSpace
            }
        }
    }

    /**
     * Bars are placed from each view's top plus translationY, so they move with rows while they
     * animate.
     */
    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        parent.children.forEach {
            val holder = parent.getChildViewHolder(it)
            if (holder is NftCountViewHolder) {
                // skips the bar for this child only
                if (!isNotAfterAd(parent, holder)) return@forEach
                drawDivider(canvas, parent, it, defaultTopSpace)
            } else if (holder is AdAdapter.AdViewHolder) {
                drawDivider(canvas, parent, it, sectionTopSpace)
            }

        }
    }

    /**
     * Paints a bar smallSpace tall whose lower edge sits offset pixels above the view's top,
     * filling the upper end of the gap. Example: top 300, offset 16 and smallSpace 4 give a band
     * from 280 to 284 inside a gap of 280 to 300. The color is read from colorSurface2 on each
     * call.
     */
    private fun drawDivider(
        canvas: Canvas,
        parent: RecyclerView,
        view: View,
        offset: Int,
    ) {
        paint.color = context.getColorFromAttr(R.attr.colorSurface2)
        canvas.drawRect(
            0f,
            view.top.toFloat() + view.translationY - offset - smallSpace,
            parent.measuredWidth.toFloat(),
            view.top.toFloat() + view.translationY - offset + smallSpace - smallSpace,
            paint,
        )
    }

    /**
     * Returns false only when an adapter is set and the item just before this one has the
     * full_width_ad view type; with no adapter it returns true.
     */
    private fun isNotAfterAd(parent: RecyclerView, holder: RecyclerView.ViewHolder): Boolean {
        val position = holder.absoluteAdapterPosition
        return !(parent.adapter != null &&
                parent.adapter!!.getItemViewType(position - 1) == R.layout.full_width_ad)
    }
}
