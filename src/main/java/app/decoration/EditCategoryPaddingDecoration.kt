/*
 * Sets the spacing of an edit-category list. The constructor gives the RecyclerView equal left and
 * right padding and keeps its vertical padding. getItemOffsets adds top and bottom gaps only
 * around title rows.
 */
package app.decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.editcategory.EditCategoryViewHolder
import app.resources.largeMargin
import app.resources.sideSpacing
import app.resources.verticalSidesMargin
import app.resources.xLargeMargin

class EditCategoryPaddingDecoration(context: Context, recyclerView: RecyclerView) :
    RecyclerView.ItemDecoration() {
    private val firstTopSpace: Int = context.xLargeMargin.toInt()
    private val topSpace: Int = context.sideSpacing.toInt()
    private val bottomSpace: Int = context.verticalSidesMargin.toInt()
    init {
        val widthMargin = context.largeMargin.toInt()
        recyclerView.setPadding(
            widthMargin, recyclerView.paddingTop,
            widthMargin, recyclerView.paddingBottom
        )
    }

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val layoutParams = view.layoutParams as RecyclerView.LayoutParams
        outRect.set(0, 0, 0, 0)
        // The cast requires every child to be an EditCategoryViewHolder; any other holder type
        // makes it throw ClassCastException.
        val holder = parent.getChildViewHolder(view) as EditCategoryViewHolder
        if (holder is EditCategoryViewHolder.TitleViewHolder) {
            // Only the first title gets the larger xLargeMargin gap; a holder without a position
            // yet (-1) also falls into that else branch.
            if (holder.bindingAdapterPosition > 0) {
                outRect.top = topSpace
            } else {
                outRect.top = firstTopSpace
            }
            outRect.bottom = bottomSpace
        }
    }

}
