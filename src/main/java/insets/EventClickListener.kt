package insets

import android.view.View
import app.event.LoadMoreEvent

/**
 * kind 0 is the empty state's action, which reloads the list; any other kind is the error state's
 * retry button, which retries the failed load.
 */
class EventClickListener(private val event: LoadMoreEvent, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        if (kind == 0) event.refresh() else event.onRetry()
    }
}
