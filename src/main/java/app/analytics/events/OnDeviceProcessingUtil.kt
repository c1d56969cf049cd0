/*
 * Decides whether app events may go to the on-device processing service, and holds a set of
 * purchase-related event names. isOnDeviceProcessingEnabled is true only when three things hold:
 * event and data usage are not limited for the application context, data processing is not
 * restricted, and the remote service reports that it is available. Any crash flag or Throwable
 * along the way makes it return false.
 */
package app.analytics.events

import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper
import com.facebook.internal.instrument.crashshield.CrashShieldHandler as CrashShield
import com.facebook.FacebookSdk as SdkSettings
import com.facebook.internal.Utility as SdkUtility

object OnDeviceProcessingUtil {
    @JvmField
    val purchaseEventNames: Set<String>

    init {
        // The set is filled once, on the object's first use. Lookups against it are exact and
        // case-sensitive.
        purchaseEventNames = setOf(*arrayOf("fb_mobile_purchase", "StartTrial", "Subscribe"))
    }

    @JvmStatic
    val isOnDeviceProcessingEnabled: Boolean
        get() {
            if (CrashShield.isObjectCrashing(OnDeviceProcessingUtil::class.java)) {
                return false
            }
            return try {
                var enabled = false
                // The checks short-circuit, so when usage is limited the remote service is never
                // queried.
                if (!SdkSettings.getLimitEventAndDataUsage(SdkSettings.getApplicationContext()) && !SdkUtility.isDataProcessingRestricted) {
                    var serviceAvailable = false
                    // When RemoteServiceWrapper is marked as crashing, serviceAvailable stays
                    // false and the result is false.
                    if (!CrashShield.isObjectCrashing(RemoteServiceWrapper::class.java)) {
                        serviceAvailable = try {
                            // The availability of the remote service is looked up once and cached
                            // (false too, so an unavailable service is not checked again in this
                            // process).
                            RemoteServiceWrapper.isServiceAvailable()
                        } catch (th: Throwable) {
                            CrashShield.handleThrowable(th, RemoteServiceWrapper::class.java)
                            false
                        }
                    }
                    if (serviceAvailable) {
                        enabled = true
                    }
                }
                enabled
            } catch (th: Throwable) {
                CrashShield.handleThrowable(th, OnDeviceProcessingUtil::class.java)
                false
            }
        }
}
