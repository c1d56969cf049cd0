package article

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.selrerio.android.tracking.ArticleTracker
import com.selrerio.android.view.articledetail.warp.ArticleDetailWarpFragment

/**
 * Reports the article as read in the warp (reader) view at most once per attached listener, when
 * the list has been scrolled by 70% of its height. A RecyclerView reports each scroll to this
 * listener with unchanged scrollX/scrollY, so the offset is read from the list itself.
 */
class ArticleScrollListener(
    private val recyclerView: RecyclerView,
    private val fragment: ArticleDetailWarpFragment,
) : View.OnScrollChangeListener {

    override fun onScrollChange(v: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val height = recyclerView.height
        if (height > 0 && recyclerView.computeVerticalScrollOffset().toFloat() / height * 100 >= 70f) {
            ArticleTracker.trackArticleRead(fragment.viewModel.listItem, false)
            recyclerView.setOnScrollChangeListener(null)
        }
    }
}
