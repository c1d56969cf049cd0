/*
 * Runs execute on the given dispatcher and wraps the outcome in Result2: Success on return, and a
 * logged Error on a thrown Exception.
 */
package com.selrerio.domain

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import logging.LogHelper
import result.Result2

abstract class UseCase<in P, R>(private val context: CoroutineDispatcher) {
    suspend operator fun invoke(params: P): Result2<R> =
        try {
            withContext(context) {
                Result2.Success(execute(params))
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            LogHelper.error("Crash ${e.stackTraceToString()}")
            Result2.Error(e)
        }

    abstract suspend fun execute(params: P): R
}
