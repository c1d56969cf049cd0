/*
 * Scroll listener that hands every onScrolled event, whatever its dx and dy, to loadAction with
 * the stored layout manager and callback.
 */
package app.ui.insets

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

public class InfiniteScrollListener(
    private val loadAction: (LinearLayoutManager, () -> Unit) -> Unit,
    private val layoutManager: LinearLayoutManager,
    private val callback: () -> Unit
) : RecyclerView.OnScrollListener() {
    /**
     * Whether to load more is decided entirely inside loadAction.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        loadAction(layoutManager, callback)
    }

}
