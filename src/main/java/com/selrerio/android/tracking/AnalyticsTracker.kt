/*
 * Wraps an event logger: trackEvent forwards each event and its optional JSON properties to
 * TrackingHolder.eventTracker. In the QC and dev flavors it also writes a debug log line, and it
 * shows a short toast when TrackingHolder.trackingEnabled is set.
 */
package com.selrerio.android.tracking

import android.content.Context
import android.widget.Toast
import analytics.TrackingHolder
import com.selrerio.data.di.json
import kotlinx.serialization.encodeToString
import logging.LogHelper
import org.json.JSONObject

class AnalyticsTracker(private val context: Context, private val flavor: String) {

    fun sendSignUp(source: String, channel: String): JSONObject {
        // Serializes the SignUp value with the shared json instance and parses the string back
        // into a JSONObject, so the result can be passed as trackEvent properties.
        val json = json.encodeToString(SignUp(source, channel))
        return JSONObject(json)
    }

    fun trackEvent(event: String, properties: JSONObject?) {
        // Basic Amplitude analytics tracker
        if (properties == null) {
            TrackingHolder.eventTracker.logEvent(event, null)
        } else {
            TrackingHolder.eventTracker.logEvent(event, properties)
        }
        // Debug builds also log the event and show it as a toast
        if (flavor == "QC" || flavor == "dev") {
            val message = "track Amplitude with event=" + event +
                        if (properties != null) "\nEvent property=" + properties else ""
            LogHelper.debug(message)
            if (TrackingHolder.trackingEnabled) {
                try {
                    // An exception thrown while showing the toast is caught and only logged, so
                    // the event itself has already been sent.
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                } catch (e: Exception) {
                    LogHelper.debug("exception $e")
                }
            }
        }
    }
}
