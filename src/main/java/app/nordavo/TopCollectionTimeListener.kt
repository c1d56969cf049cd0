/*
 * Forwards each time picked on the top collection header's TimeSelector to the adapter's listener
 * as onTimeDurationChanged.
 */
package app.nordavo

import com.selrerio.android.widget.SelectableTimeDuration
import com.selrerio.android.widget.TimeSelector

class TopCollectionTimeListener(val adapter: OverviewAdapter):TimeSelector.OnTimeSelectedListener{

    override fun onTimeSelected(time: SelectableTimeDuration) {
        adapter.listener.onTimeDurationChanged(time)
    }
}
