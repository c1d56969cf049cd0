/*
 * A Runnable that sends one app event for an application id to the remote on-device processing
 * service. It wraps the event as a single-element list. Failures of the send are reported to
 * CrashShield under RemoteServiceWrapper, any other failure under the task. Nothing is returned or
 * retried.
 */
package app.analytics.events

import app.util.CommonUtils
import com.facebook.appevents.AppEvent
import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper
import com.facebook.internal.instrument.crashshield.CrashShieldHandler as CrashShield

class SendCustomEventsTask(applicationId: String, appEvent: AppEvent) : Runnable {
    @JvmField
    val applicationId: String

    @JvmField
    val appEvent: AppEvent
    override fun run() {
        if (CrashShield.isObjectCrashing(this)) {
            return
        }
        try {
            val events = CommonUtils.listOfSingle(appEvent)
            // When RemoteServiceWrapper is marked as crashing, the send is skipped silently.
            if (!CrashShield.isObjectCrashing(RemoteServiceWrapper::class.java)) {
                try {
                    RemoteServiceWrapper.sendCustomEvents(applicationId, events)
                } catch (th: Throwable) {
                    CrashShield.handleThrowable(th, RemoteServiceWrapper::class.java)
                }
            }
        } catch (th: Throwable) {
            CrashShield.handleThrowable(th, this)
        }
    }

    init {
        this.applicationId = applicationId
        this.appEvent = appEvent
    }
}
