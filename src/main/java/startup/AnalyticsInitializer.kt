package startup

import analytics.ConfigHolder
import analytics.TrackerHolder
import analytics.TrackingHolder
import android.app.Application
import app.init.Initializer
import com.google.firebase.analytics.FirebaseAnalytics
import com.selrerio.android.BuildConfig
import com.selrerio.android.tracking.AnalyticsTracker
import com.selrerio.android.tracking.TrackingHelper

/**
 * Sets the analytics holders the screens log through: Firebase Analytics, Amplitude events
 * (AnalyticsTracker) and Apptentive events (TrackingHelper).
 */
class AnalyticsInitializer : Initializer {
    override fun initialize(application: Application) {
        ConfigHolder.config = FirebaseAnalytics.getInstance(application)
        TrackingHolder.analyticsTracker = AnalyticsTracker(application, BuildConfig.FLAVOR)
        TrackerHolder.tracker = TrackingHelper(application, BuildConfig.FLAVOR)
    }
}
