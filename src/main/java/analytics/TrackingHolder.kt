package analytics

import com.amplitude.api.Amplitude
import com.amplitude.api.AmplitudeClient
import com.selrerio.android.tracking.AnalyticsTracker

/**
 * Amplitude tracking. While analyticsTracker is null, events are dropped; trackingEnabled also
 * shows each tracked event as a toast in test builds.
 */
object TrackingHolder {
    @JvmField
    var analyticsTracker: AnalyticsTracker? = null

    @JvmField
    var trackingEnabled: Boolean = false

    val eventTracker: AmplitudeClient
        get() = Amplitude.getInstance()
}
