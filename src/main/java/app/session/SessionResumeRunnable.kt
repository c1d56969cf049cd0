/*
 * Handles an activity resuming at a timestamp. It starts a session when none exists. When the gap
 * since the last event exceeds the session timeout, it ends the session and starts a new one, and
 * it counts shorter gaps of over one second as interruptions. Finally it stamps the event time and
 * calls writeLog.
 */
package app.session

import android.content.Context
import app.crash.CrashShield
import app.facebook.FacebookLogging
import com.facebook.internal.FetchedAppSettingsManager

class SessionResumeRunnable(
    private val timestamp: Long,
    private val activityName: String,
    private val appContext: Context
) : Runnable {
    override fun run() {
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
                    // Read before any replacement, so the gap is measured against the old session.
                    val lastEventTime = SessionTracker.sessionInfo?.lastEventTime
                    if (SessionTracker.sessionInfo == null) {
                        SessionTracker.sessionInfo = SessionInfo(timestamp, null)
                        SessionLogger.logSessionStart(
                            activityName,
                            null,
                            SessionTracker.sourceApplication,
                            appContext
                        )
                    } else if (lastEventTime != null) {
                        val interruptionTime = (timestamp - lastEventTime)
                        // The timeout is converted from seconds to milliseconds to match the
                        // timestamps; with no settings, 60 gives 60,000.
                        val thresholdTime =
                            (FetchedAppSettingsManager.getAppSettingsWithoutQuery(FacebookLogging.applicationId())?.sessionTimeoutSeconds
                                ?: 60) * 1000
                        // With the default: a 90,000 ms gap ends the old session, logged with its
                        // own info before it is replaced, and starts a new one. A 5,000 ms gap
                        // only raises interruptionCount, and a gap of 1,000 ms or less changes
                        // nothing.
                        if (interruptionTime > thresholdTime) {
                            SessionLogger.logSessionEnd(
                                activityName,
                                SessionTracker.sessionInfo,
                                SessionTracker.sourceApplication
                            )
                            SessionLogger.logSessionStart(
                                activityName,
                                null,
                                SessionTracker.sourceApplication,
                                appContext
                            )
                            SessionTracker.sessionInfo = SessionInfo(timestamp, null)
                        } else if (interruptionTime > 1000) {
                            SessionTracker.sessionInfo?.let { it.interruptionCount++ }
                        }
                    }
                    // Runs on every path, including an existing session whose last event time was
                    // null.
                    SessionTracker.sessionInfo?.lastEventTime = timestamp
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
