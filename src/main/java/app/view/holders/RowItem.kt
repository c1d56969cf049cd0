/*
 * Contract for row items that expose an Int id and an optional LayoutManager.
 */
package app.view.holders

import androidx.recyclerview.widget.RecyclerView

interface RowItem {
    val id: Int
    val animator: RecyclerView.LayoutManager?
}
