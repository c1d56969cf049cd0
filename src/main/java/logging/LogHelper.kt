/*
 * Writes every message to android.util.Log under one fixed tag. The nine methods are only three
 * calls: log, logd, d and debug write at debug level; i, info and logInfo at info level; e and
 * error at error level.
 */
package logging

import android.util.Log

/**
 * The app's one logger, over android.util.Log.
 */
object LogHelper {
    /**
     * Shared by every method, so all output can be filtered by this one tag.
     */
    private const val TAG = "Aliens"

    @JvmStatic fun log(message: String) { Log.d(TAG, message) }
    @JvmStatic fun logd(message: String) { Log.d(TAG, message) }
    @JvmStatic fun d(message: String) { Log.d(TAG, message) }
    @JvmStatic fun debug(message: String) { Log.d(TAG, message) }
    @JvmStatic fun i(message: String) { Log.i(TAG, message) }
    @JvmStatic fun info(message: String) { Log.i(TAG, message) }
    @JvmStatic fun logInfo(message: String) { Log.i(TAG, message) }
    @JvmStatic fun e(message: String) { Log.e(TAG, message) }
    @JvmStatic fun error(message: String) { Log.e(TAG, message) }
}
