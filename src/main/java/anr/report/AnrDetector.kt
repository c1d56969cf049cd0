/*
 * Finds ANRs reported for this app's uid and saves the main thread's stack trace as instrument
 * data. The stack trace is stored as a JSON array of frame strings. AnrDetectTask is a Runnable
 * that gets the ActivityManager from the g_2 application context and passes it to
 * checkProcessErrors. The companion object holds a single-thread scheduled executor, the shared
 * task instance, the uid read once at class load, and lastReport, which persists across calls to
 * suppress a repeated trace. Both entry points return at once whenever a_2.isObjectCrashing
 * reports their object.
 */
package anr.report

import android.app.ActivityManager
import android.content.Context
import android.os.Looper
import android.os.Process
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.InstrumentUtility as i_2
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import com.facebook.internal.instrument.crashshield.CrashShieldHandler as a_2
import org.json.JSONArray
import com.facebook.FacebookSdk as g_2

/**
 * Looks for ANRs of this app's main thread among the process error states and records each new one.
 */
class AnrDetector {

    /**
     * Returns early whenever a_2.isObjectCrashing(this) is true; other throwables go to a_2.handleThrowable.
     */
    private class AnrDetectTask : Runnable {
        override fun run() {
            if (a_2.isObjectCrashing(this)) {
                return
            }
            try {
                val detected = a_2.isObjectCrashing(this)
                if (detected) {
                    return
                }
                // Any Exception from the context lookup, the cast or the check is dropped without
                // a report; only other Throwables reach a_2.handleThrowable.
                try {
                    val context = g_2.getApplicationContext()
                    val myActivityManager =
                        context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                    checkProcessErrors(myActivityManager)
                } catch (e: Exception) {
                }
            } catch (th: Throwable) {
                a_2.handleThrowable(th, this)
            }
        }

        companion object {
            val instance = AnrDetectTask()
        }
    }

    companion object {
        private val executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
        private val detectionTask: Runnable = AnrDetectTask.instance
        /**
         * Read once when the companion initialises, so every check compares against this process's
         * uid.
         */
        private val mainUid = Process.myUid()
        private var lastReport = ""

        /**
         * Records an ANR of this app's main thread, with the thread's stack trace, unless that
         * stack trace was the last one recorded.
         */
        fun checkProcessErrors(myActivityManager: ActivityManager) {
            if (a_2.isObjectCrashing(AnrDetector::class.java)) {
                return
            }
            try {
                var report: String
                // The ActivityManager API returns null rather than an empty list when no process
                // is in an error state.
                val processesInErrorState = myActivityManager.processesInErrorState
                if (processesInErrorState != null) {
                    for (errorProcess in processesInErrorState) {
                        // Crashed processes are skipped; only not-responding entries count.
                        if (errorProcess.condition != ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING) {
                            continue
                        }

                        // The match is by uid, not pid, so any process running under this app's
                        // uid qualifies. The trace captured below is still this process's main
                        // thread.
                        if (errorProcess.uid != mainUid) {
                            continue
                        }

                        val mainThread = Looper.getMainLooper().thread

                        // Captured at check time, so it shows where the main thread is now, not
                        // where it was when the error was raised.
                        val stackTrace = mainThread.stackTrace

                        val builder = JSONArray()

                        for (traceLine in stackTrace) {
                            builder.put(traceLine.toString())
                        }
                        // Two frames become one JSON array text holding two strings, which serves
                        // both as the comparison key and the saved payload.
                        report = builder.toString()

                        // A main thread stuck on the same frames across repeated checks is saved
                        // only once.
                        if (report == lastReport) {
                            continue
                        }

                        // lastReport is updated only for traces passing isSDKRelatedThread, so a rejected trace
                        // is tested again on the next check.
                        if (!i_2.isSDKRelatedThread(mainThread)) {
                            continue
                        }

                        lastReport = report

                        // shortMsg from the error state becomes the saved message, and the trace
                        // becomes its body.
                        val instrumentData = InstrumentData.Builder.build(errorProcess.shortMsg, report)
                        instrumentData.save()
                    }
                }
            } catch (t: Throwable) {
                a_2.handleThrowable(t, AnrDetector::class.java)
            }
        }
    }
}
