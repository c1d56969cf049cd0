/*
 * Suspends a coroutine for a given time using the delay support of its dispatcher, and wraps an
 * array in the standard library's array iterator.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalCoroutinesApi::class)

package app.reflection.support

import kotlin.jvm.internal.ArrayIterator
import kotlinx.coroutines.DefaultDelay
import kotlinx.coroutines.Delay
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.ContinuationInterceptor

suspend fun delay(timeMillis: Long) {
    if (timeMillis <= 0) return
    // For Long.MAX_VALUE nothing is scheduled, so the coroutine stays suspended until it is
    // cancelled.
    return suspendCancellableCoroutine sc@{ continuation ->
        if (timeMillis < Long.MAX_VALUE) {
            // the dispatcher's own delay support if it has one, else the default one
            val delay = continuation.context[ContinuationInterceptor] as? Delay ?: DefaultDelay
            delay.scheduleResumeAfterDelay(timeMillis, continuation)
        }
    }
}

fun <T> arrayIterator(array: Array<T>): Iterator<T> = ArrayIterator<T>(array)
