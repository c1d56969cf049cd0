package base

import com.selrerio.android.view.bookmark.BookmarkFragment

/**
 * Commit callback of the bookmark list: once a non-empty list is in place, the load-more footer
 * joins the list (once; later lists find it there).
 */
class ListUpdateAction(
    private val items: List<*>,
    private val fragment: BookmarkFragment
) : Runnable {
    override fun run() {
        if (items.isNotEmpty() && !fragment.concatAdapter.adapters.contains(fragment.footerLoadingAdapter)) {
            fragment.concatAdapter.addAdapter(fragment.footerLoadingAdapter)
        }
    }
}
