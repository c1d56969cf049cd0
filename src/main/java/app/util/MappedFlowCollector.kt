/*
 * Adapts a collector of Result2.Success so that each upstream value of T is wrapped in Success and
 * forwarded.
 */
package app.util

import result.Result2
import kotlinx.coroutines.flow.FlowCollector

class MappedFlowCollector<T>(
    private val downstream: FlowCollector<Result2.Success<T>>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        downstream.emit(Result2.Success(value))
    }
}
