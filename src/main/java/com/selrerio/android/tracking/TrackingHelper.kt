package com.selrerio.android.tracking

import analytics.TrackerHolder
import android.content.Context
import android.widget.Toast
import com.apptentive.android.sdk.Apptentive
import logging.LogHelper

/**
 * Apptentive event tracking (kind 0). The decompiled class also held R8-merged Google Mobile Ads
 * internals under further kinds; those are library code, not the app's, and are left out here.
 */
class TrackingHelper {
    // Selects which of the combined roles this instance plays; set by each constructor.
    @JvmField
    val kind: Int
    @JvmField
    var target: Any? = null
    @JvmField
    var value: Any? = null

    constructor(target: Context?, flavor: String) {
        kind = 0
        this.target = target
        this.value = flavor
    }

    /**
     * Apptentive is always engaged. The log line is written only in the "QC" and "dev" flavors,
     * and the toast appears only there when tracking is enabled.
     */
    fun trackEvent(event: String?) {
        Apptentive.engage(target as Context, event)

        val flavor = value as String
        if (flavor == "QC" || flavor == "dev") {
            val message = "track Analytics with event=$event"
            LogHelper.log(message)
            if (TrackerHolder.trackingEnabled) {
                Toast.makeText(target as Context, message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Engages an Apptentive event with its custom data (none when null), without the log line and
     * toast of [trackEvent].
     */
    fun track(event: String?, customData: Map<String, Any>?) {
        Apptentive.engage(target as Context, event, customData)
    }
}
