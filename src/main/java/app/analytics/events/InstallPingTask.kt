/*
 * A Runnable that sends the on-device install event for an application id. It records the time in
 * the named SharedPreferences file so the event is not sent again. run reads a stored timestamp: 0
 * means nothing has been recorded yet. In that case it calls sendInstallEvent and then writes the
 * current time.
 */
package app.analytics.events

import android.content.Context
import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper
import com.facebook.internal.instrument.crashshield.CrashShieldHandler as CrashShield

class InstallPingTask(context: Context, settingsName: String?, applicationId: String?) : Runnable {

    @JvmField
    val context: Context

    @JvmField
    val settingsName: String?

    @JvmField
    val applicationId: String?
    override fun run() {
        if (CrashShield.isObjectCrashing(this)) {
            return
        }
        try {
            val settings = context.getSharedPreferences(
                settingsName,
                Context.MODE_PRIVATE
            )
            // The key is the id followed by a fixed suffix, so an id of 42 uses the key
            // 42pingForOnDevice.
            val lastPingKey: String = applicationId + "pingForOnDevice"
            // A missing key reads as the default 0, the same as never pinged.
            val lastPingTime = settings.getLong(lastPingKey, 0)
            // The install event is sent only once per application id.
            if (lastPingTime == 0L) {
                if (!CrashShield.isObjectCrashing(RemoteServiceWrapper::class.java)) {
                    try {
                        RemoteServiceWrapper.sendInstallEvent(
                            applicationId!!
                        )
                    } catch (th: Throwable) {
                        CrashShield.handleThrowable(th, RemoteServiceWrapper::class.java)
                    }
                }
                // The time is written even when sendInstallEvent threw or was skipped, so that id
                // is not attempted again.
                val editor = settings.edit()
                editor.putLong(lastPingKey, System.currentTimeMillis())
                // apply writes the change in the background and does not report failure.
                editor.apply()
            }
        } catch (th: Throwable) {
            CrashShield.handleThrowable(th, this)
        }
    }

    init {
        this.context = context
        this.settingsName = settingsName
        this.applicationId = applicationId
    }
}
