/*
 * Forwards each time picked on the top sale header's TimeSelector to the adapter's listener as
 * onTimeDurationConfirmed.
 */
package app.nordavo

import com.selrerio.android.widget.SelectableTimeDuration
import com.selrerio.android.widget.TimeSelector

class TopSaleTimeListener(val adapter: OverviewAdapter):TimeSelector.OnTimeSelectedListener{
    override fun onTimeSelected(time: SelectableTimeDuration) {
        adapter.listener.onTimeDurationConfirmed(time)
    }
}
