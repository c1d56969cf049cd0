package app.common

/** Whether a device feature the app relies on is available. */
interface SupportChecker {
    fun isSupported(): Boolean
}
