package com.selrerio.domain

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import logging.LogHelper
import result.Result2

abstract class FlowUseCase<in P, R>(private val context: CoroutineDispatcher) {
    operator fun invoke(params: P): Flow<Result2<R>> =
        createFlow(params)
            .catch { e ->
                LogHelper.error("Crash ${e.stackTraceToString()}")
                // Wrapping lets non-Exception throwables fit Result2.Error; only upstream failures
                // reach here.
                emit(Result2.Error(if (e is Exception) e else Exception(e)))
            }
            .flowOn(context)

    /** The same flow as invoke, under the name the overview's view model calls. */
    fun observe(params: P): Flow<Result2<R>> = invoke(params)

    abstract fun createFlow(params: P): Flow<Result2<R>>
}
