/*
 * Singleton runnable that fills SessionTracker from SessionInfo.loadFromDisk when no session is
 * held in memory, and leaves an existing session untouched. Like the other session runnables, it
 * wraps its work in a triple CrashShield guard that returns early on a flagged object and routes
 * any Throwable to handleThrowable.
 */
package app.session

import app.crash.CrashShield

object SessionStartRunnable : Runnable {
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
                    if (SessionTracker.sessionInfo == null) {
                        SessionTracker.sessionInfo = SessionInfo.loadFromDisk()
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
