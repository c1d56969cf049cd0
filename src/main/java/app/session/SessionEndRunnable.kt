/*
 * Records activity at a given timestamp against the shared SessionTracker state and, when no
 * activities remain open, schedules a delayed task that ends the session. run stamps the session's
 * last event time, creating a session if none exists. It then schedules the end task on
 * SessionTracker's executor under its lock and keeps the returned future. Finally it logs the
 * seconds since the last resume and calls writeLog on the session. The delayed task checks the
 * open-activity count again when it fires, so a resume during the wait leaves the session alive.
 */
package app.session

import android.preference.PreferenceManager
import androidx.core.content.edit
import app.crash.CrashShield
import app.facebook.FacebookLogging
import com.facebook.internal.FetchedAppSettingsManager
import java.util.concurrent.TimeUnit

class SessionEndRunnable(private val timestamp: Long, private val activityName: String) : Runnable {
    override fun run() {
        // Three nested guards each return early when CrashShield reports this object as crashing,
        // and each passes any Throwable to CrashShield.handleThrowable, so no exception escapes
        // run.
        if (CrashShield.isObjectCrashing(this)) {
            return
        }
        try {
            if (CrashShield.isObjectCrashing(this)) {
                return
            }
            try {
                if (CrashShield.isObjectCrashing(this)) {
                    return
                }
                try {
                    if (SessionTracker.sessionInfo == null) {
                        // A missing session is started at this timestamp so that the last-event
                        // stamp below has an object to land on.
                        SessionTracker.sessionInfo = SessionInfo(timestamp, null)
                    }
                    val sessionInfo = SessionTracker.sessionInfo
                    sessionInfo?.lastEventTime = timestamp
                    // A count of zero or less means every tracked activity has closed; with any
                    // still open, the session simply continues and nothing is scheduled.
                    if (SessionTracker.numOpenActivities.get() <= 0) {
                        // Ends the session once no activity has been resumed within the timeout
                        val endSession = object : Runnable {
                            override fun run() {
                                // Inside the object expression, this refers to the anonymous
                                // Runnable, so CrashShield tracks and guards it separately from
                                // the outer runnable.
                                if (CrashShield.isObjectCrashing(this)) {
                                    return
                                }
                                try {
                                    if (CrashShield.isObjectCrashing(this)) {
                                        return
                                    }
                                    try {
                                        if (CrashShield.isObjectCrashing(this)) {
                                            return
                                        }
                                        try {
                                            // The session may have been cleared during the wait,
                                            // so one is recreated before the end is logged.
                                            if (SessionTracker.sessionInfo == null) {
                                                SessionTracker.sessionInfo = SessionInfo(timestamp, null)
                                            }
                                            // Rechecked when the task fires: if an activity opened
                                            // during the delay, the count is above zero and the
                                            // session is kept.
                                            if (SessionTracker.numOpenActivities.get() <= 0) {
                                                SessionLogger.logSessionEnd(
                                                    activityName,
                                                    SessionTracker.sessionInfo,
                                                    SessionTracker.sourceApplication
                                                )
                                                // After the end is logged, the stored session fields
                                                // and source-application fields are removed from the
                                                // default shared preferences and the in-memory
                                                // session is set to null, so the next resume starts
                                                // a new session.
                                                PreferenceManager.getDefaultSharedPreferences(
                                                    FacebookLogging.applicationContext
                                                ).edit {
                                                    remove("com.facebook.appevents.SessionInfo.sessionStartTime")
                                                    remove("com.facebook.appevents.SessionInfo.sessionEndTime")
                                                    remove("com.facebook.appevents.SessionInfo.interruptionCount")
                                                    remove("com.facebook.appevents.SessionInfo.sessionId")
                                                }
                                                PreferenceManager.getDefaultSharedPreferences(
                                                    FacebookLogging.applicationContext
                                                ).edit {
                                                    remove("com.facebook.appevents.SourceApplicationInfo.callingApplicationPackage")
                                                    remove("com.facebook.appevents.SourceApplicationInfo.openedByApplink")
                                                }
                                                SessionTracker.sessionInfo = null
                                            }
                                            // The future is cleared under the lock whether or not
                                            // the session ended, because this task has now run.
                                            synchronized(SessionTracker.lock) {
                                                SessionTracker.currentFuture = null
                                            }
                                        } catch (ex: Throwable) {
                                            CrashShield.handleThrowable(ex, this)
                                        }
                                    } catch (ex: Throwable) {
                                        CrashShield.handleThrowable(ex, this)
                                    }
                                } catch (ex: Throwable) {
                                    CrashShield.handleThrowable(ex, this)
                                }
                            }
                        }
                        // currentFuture is written under the same lock the task uses to clear it,
                        // which keeps the two writes from interleaving. The delay is the app
                        // settings' session timeout in seconds, or 60 seconds when no settings are
                        // available.
                        synchronized(SessionTracker.lock) {
                            SessionTracker.currentFuture =
                                SessionTracker.executor.schedule(
                                    endSession,
                                    (
                                            FetchedAppSettingsManager.getAppSettingsWithoutQuery(
                                                FacebookLogging.applicationId()
                                            )?.sessionTimeoutSeconds ?: 60
                                            ).toLong(),
                                    TimeUnit.SECONDS
                                )
                        }
                    }
                    // The duration is in whole seconds by integer division: 125,900 ms after
                    // lastResumeTime gives 125. A stored time of zero or less logs 0.
                    val lastResumeTime = SessionTracker.lastResumeTime
                    var eventExt = 0L
                    if (lastResumeTime > 0) {
                        eventExt = (timestamp - lastResumeTime) / 1000
                    }
                    // The computed seconds are logged for this activity name whether or not the
                    // end task was scheduled.
                    SessionEventLogger.logDuration(activityName, eventExt)
                    SessionTracker.sessionInfo?.writeLog()
                } catch (ex: Throwable) {
                    CrashShield.handleThrowable(ex, this)
                }
            } catch (ex: Throwable) {
                CrashShield.handleThrowable(ex, this)
            }
        } catch (ex: Throwable) {
            CrashShield.handleThrowable(ex, this)
        }
    }
}
