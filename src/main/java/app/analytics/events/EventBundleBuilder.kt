/*
 * Builds the Bundle that describes a batch of app events for the on-device processing service.
 * Every bundle carries the event type and the app id. For custom app events, buildEventBundle adds
 * the JSON array that serializeEvents produces. serializeEvents keeps events with a valid
 * checksum, and keeps implicit ones only when the app settings fetched for the id allow them. Both
 * methods return null when CrashShield marks this object as crashing, and return null after
 * handing any Throwable to CrashShield.
 */
package app.analytics.events

import android.os.Bundle
import com.facebook.appevents.AppEvent
import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.instrument.crashshield.CrashShieldHandler as CrashShield
import org.json.JSONArray
import com.facebook.FacebookSdk as SdkSettings
import com.facebook.internal.FetchedAppSettings as AppSettings
import com.facebook.appevents.eventdeactivation.EventDeactivationManager as EventValidator

object EventBundleBuilder {
    @JvmStatic
    fun buildEventBundle(
        eventType: RemoteServiceWrapper.EventType,
        applicationId: String,
        appEvents: List<AppEvent>
    ): Bundle? {
        if (CrashShield.isObjectCrashing(EventBundleBuilder::class.java)) {
            return null
        }
        return try {
            val eventBundle = Bundle()
            eventBundle.putString("event", eventType.toString())
            eventBundle.putString("app_id", applicationId)
            if (RemoteServiceWrapper.EventType.CUSTOM_APP_EVENTS == eventType) {
                // A null from serializeEvents makes the !! throw, and the catch below then returns
                // null, so no bundle is built.
                val events: JSONArray = serializeEvents(appEvents, applicationId)!!
                // An empty array gives no bundle at all. For example, two events that are both
                // implicit, with implicit logging not allowed, leave length 0 and make this return
                // null.
                if (events.length() == 0) {
                    return null
                }
                eventBundle.putString("custom_events", events.toString())
            }
            eventBundle
        } catch (th: Throwable) {
            CrashShield.handleThrowable(th, EventBundleBuilder::class.java)
            null
        }
    }

    fun serializeEvents(
        appEvents: List<AppEvent>,
        applicationId: String
    ): JSONArray? {
        if (CrashShield.isObjectCrashing(this)) {
            return null
        }
        return try {
            val events = JSONArray()
            // processEvents receives a mutable copy, so whatever it does to the list never reaches
            // the caller's list.
            val appEventsList = appEvents.toMutableList()
            EventValidator.processEvents(appEventsList)
            var limitEventUsage = false
            // If this object is marked as crashing, or the settings are null or the lookup throws,
            // limitEventUsage stays false and every implicit event is dropped.
            if (!CrashShield.isObjectCrashing(this)) {
                try {
                    val settings: AppSettings? =
                        FetchedAppSettingsManager.queryAppSettings(
                            applicationId,
                            false
                        )
                    if (settings != null) {
                        limitEventUsage = settings.supportsImplicitLogging()
                    }
                } catch (th: Throwable) {
                    CrashShield.handleThrowable(th, this)
                }
            }
            for (event in appEventsList) {
                // Events whose checksum is not valid are never added to the array.
                if (event.isChecksumValid) {
                    val isImplicit: Boolean = event.isImplicit
                    // Implicit events are only included when the app settings allow them.
                    if (!isImplicit || limitEventUsage) {
                        events.put(event.jsonObject)
                    }
                } else {
                    event.toString()
                    SdkSettings.getLoggingBehaviors()
                }
            }
            events
        } catch (th: Throwable) {
            CrashShield.handleThrowable(th, this)
            null
        }
    }
}
