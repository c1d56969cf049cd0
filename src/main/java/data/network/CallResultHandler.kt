/*
 * Runs a Retrofit call and wraps its outcome in Result2, with failures translated by the given
 * ErrorMapper.
 */
package data.network

import com.selrerio.data.model.dto.RestListDto
import retrofit2.Call
import result.Result2

interface CallResultHandler {
    fun <T> handleListCall(
        call: Call<RestListDto<T>>,
        errorUtil: ErrorMapper
    ): Result2<List<T>>

    fun <T> handleCall(call: Call<T>, errorUtil: ErrorMapper): Result2<T>
}
