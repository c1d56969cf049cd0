package analytics

import com.selrerio.android.tracking.TrackingHelper

/**
 * Apptentive tracking through a kind 0 TrackingHelper. While tracker is null, events are dropped;
 * trackingEnabled also shows each tracked event as a toast in test builds.
 */
object TrackerHolder {
    @JvmField
    var tracker: TrackingHelper? = null

    @JvmField
    var trackingEnabled: Boolean = false
}
