package talvovia.ui

import com.selrerio.android.view.talvoVia.TalvoViaFragment
import app.ui.item.FeedCardItem

class AddFooterRunnable(
    val items: List<FeedCardItem>,
    val fragment: TalvoViaFragment
) : Runnable {

    /**
     * addAdapter is called only for a non-empty list, and only when footerLoadingAdapter is not already
     * among concatAdapter's adapters.
     */
    override fun run() {
        if (items.isNotEmpty()) {
            if (!fragment.concatAdapter.adapters.contains(fragment.footerLoadingAdapter)) {
                fragment.concatAdapter.addAdapter(fragment.footerLoadingAdapter)
            }
        }
    }
}
