/*
 * Executes Retrofit calls synchronously on the calling thread and turns each outcome into Result2.
 * A successful response with content becomes Success, a successful response without content
 * becomes an Error mapped from UnknownException, a non-2xx response goes through
 * ErrorMapper.mapError, and any thrown Exception is logged and goes through mapException.
 */
package data.network

import com.selrerio.data.model.dto.RestListDto
import com.selrerio.data.util.UnknownException
import logging.LogHelper
import result.Result2
import retrofit2.Call

class CallResultHandlerImpl : CallResultHandler {
    override fun <T> handleListCall(
        call: Call<RestListDto<T>>,
        errorUtil: ErrorMapper
    ): Result2<List<T>> {
        try {
            // execute blocks until the response arrives, so the caller must not be on a thread
            // that may not block.
            val response = call.execute()
            return if (response.isSuccessful) {
                // Null when either the body or its data field is null, and both cases end as the
                // same UnknownException error.
                response.body()?.data.let {
                    if (it == null) {
                        LogHelper.log("API body is null")
                        Result2.Error(errorUtil.mapException(UnknownException))
                    } else {
                        // Null entries are dropped, so a list [a, null, b] yields Success([a, b]).
                        Result2.Success(it.filterNotNull())
                    }
                }
            } else {
                Result2.Error(errorUtil.mapError(response))
            }
        } catch (e: Exception) {
            LogHelper.log("exception $e")
            return Result2.Error(errorUtil.mapException(e))
        }
    }

    override fun <T> handleCall(call: Call<T>, errorUtil: ErrorMapper): Result2<T> {
        try {
            val response = call.execute()
            return if (response.isSuccessful) {
                response.body().let {
                    if (it == null) {
                        LogHelper.log("exception UnknownException")
                        Result2.Error(errorUtil.mapException(UnknownException))
                    } else {
                        Result2.Success(it)
                    }
                }
            } else {
                Result2.Error(errorUtil.mapError(response))
            }
        } catch (e: Exception) {
            LogHelper.log("exception $e")
            return Result2.Error(errorUtil.mapException(e))
        }
    }
}
