package extensions

/**
 * The throwable as one log entry: its class, message and stack trace.
 */
fun Throwable.toLogMessage(): String = stackTraceToString()
