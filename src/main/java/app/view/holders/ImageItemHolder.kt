/*
 * Uses a FeedItemView directly as its itemView, with no binding, plus a Glide RequestManager.
 * setSelectableForeground runs once at creation.
 */
package app.view.holders

import androidx.recyclerview.widget.RecyclerView
import app.util.setSelectableForeground
import app.widget.FeedItemView
import com.bumptech.glide.RequestManager

class ImageItemHolder(val view: FeedItemView, val requestManager: RequestManager) : RecyclerView.ViewHolder(view) {
    init {
        (view).setSelectableForeground()
    }
}
