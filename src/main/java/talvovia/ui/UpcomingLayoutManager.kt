package talvovia.ui

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

class UpcomingLayoutManager(context: Context) : LinearSmoothScroller(context) {

    /**
     * Always -1 (SNAP_TO_START), whatever the context: the target item ends at the top.
     */
    override fun getVerticalSnapPreference(): Int {
        return -1
    }
}
