package app.analytics.events

import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper
import common.SetUtils
import crashshield.CrashShield
import sdk.SdkSettings
import sdkinternal.SdkUtility

object OnDeviceProcessingUtil {
    @JvmField
    val purchaseEventNames: Set<String>

    init {
        purchaseEventNames = SetUtils.setOf(arrayOf("fb_mobile_purchase", "StartTrial", "Subscribe"))
    }

    @JvmStatic
    val isOnDeviceProcessingEnabled: Boolean
        get() {
            if (CrashShield.isCrashing(OnDeviceProcessingUtil::class.java)) {
                return false
            }
            return try {
                var enabled = false
                if (!SdkSettings.isDisabledFor(SdkSettings.getApplicationContext()) && !SdkUtility.isRestricted()) {
                    var serviceAvailable = false
                    // If CrashShield has flagged RemoteServiceWrapper, the service counts as
                    // unavailable and no lookup is made.
                    if (!CrashShield.isCrashing(RemoteServiceWrapper::class.java)) {
                        serviceAvailable = try {
                            // The availability of the remote service is looked up once and cached.
                            if (RemoteServiceWrapper.a == null) {
                                val context = SdkSettings.getApplicationContext()
                                // Only a non-null lookup result counts as available. False is
                                // cached too, so an unavailable service is not checked again in
                                // this process.
                                RemoteServiceWrapper.a = RemoteServiceWrapper.b.a(context) != null
                            }
                            RemoteServiceWrapper.a ?: false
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
