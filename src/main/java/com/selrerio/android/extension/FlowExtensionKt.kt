/*
 * Flow helpers that unwrap Result2 values, emit one value after a delay, and combine six flows
 * with typed arguments. They also tie collection to a fragment's view lifecycle and reorder the
 * shareIn and stateIn arguments so the defaults come from SharingDefaults.
 */
package com.selrerio.android.extension

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import result.getValueOrNull
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import result.Result2
import sharing.SharingDefaults

@Suppress("UNCHECKED_CAST")
fun <T> Flow<Result2<T>>.getData(): Flow<T> = object : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        this@getData.collect {
            // Results whose getValueOrNull is null are skipped, so downstream sees only non-null
            // values.
            it.getValueOrNull()?.let { value ->
                collector.emit(value as T)
            }
        }
    }
}

// Emits the value once after the given delay.
fun <T> delayFlow(delayMillis: Long, value: T): Flow<T> = flow {
    delay(delayMillis)
    emit(value)
}

@Suppress("UNCHECKED_CAST")
fun <T1, T2, T3, T4, T5, T6, R> combine(
    flow1: Flow<T1>,
    flow2: Flow<T2>,
    flow3: Flow<T3>,
    flow4: Flow<T4>,
    flow5: Flow<T5>,
    flow6: Flow<T6>,
    transform: suspend (T1, T2, T3, T4, T5, T6) -> R
): Flow<R> = combine(flow1, flow2, flow3, flow4, flow5, flow6) { args ->
    transform(
        args[0] as T1,
        args[1] as T2,
        args[2] as T3,
        args[3] as T4,
        args[4] as T5,
        args[5] as T6
    )
}

fun Fragment.repeatOnResume(
    minActiveState: Lifecycle.State = Lifecycle.State.RESUMED,
    block: suspend CoroutineScope.() -> Unit
): Job {
    // Must run while the fragment's view exists. The job is cancelled with the view, and block
    // restarts each time the state reaches minActiveState.
    return viewLifecycleOwner.lifecycleScope.launch {
        viewLifecycleOwner.repeatOnLifecycle(minActiveState) { block() }
    }
}

fun <T> Flow<T>.shareIn(
    scope: CoroutineScope,
    replay: Int = 1,
    started: SharingStarted = SharingDefaults.started
): SharedFlow<T> {
    // The argument order (scope, started, replay) matches the library shareIn rather than this
    // overload, so the call does not recurse.
    return shareIn(scope, started, replay)
}

fun <T> Flow<T>.stateIn(scope: CoroutineScope, initialValue: T, started: SharingStarted = SharingDefaults.started): StateFlow<T> {
    return stateIn(scope, started, initialValue)
}
