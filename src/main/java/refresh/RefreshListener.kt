package refresh

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.event.LoadMoreEvent

/**
 * A pull-to-refresh reloads the list from its first page.
 */
class RefreshListener(private val event: LoadMoreEvent) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        event.refresh()
    }
}
