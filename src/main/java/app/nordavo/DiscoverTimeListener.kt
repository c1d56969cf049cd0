/*
 * Forwards each time picked on the discover header's TimeSelector to the adapter's listener as
 * onTimeDurationSelected.
 */
package app.nordavo

import com.selrerio.android.widget.SelectableTimeDuration
import com.selrerio.android.widget.TimeSelector

class DiscoverTimeListener(val adapter: OverviewAdapter):TimeSelector.OnTimeSelectedListener{
    override fun onTimeSelected(time: SelectableTimeDuration) {
        adapter.listener.onTimeDurationSelected(time)
    }
}
