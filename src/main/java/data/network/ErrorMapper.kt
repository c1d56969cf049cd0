/*
 * Translates network failures into the app's own exception types. mapException handles thrown
 * exceptions and mapError handles unsuccessful HTTP responses. In both, NetworkUtils reporting no
 * connection takes precedence and yields NoConnectionException.
 */
package data.network

import android.util.MalformedJsonException
import com.selrerio.data.di.json
import com.selrerio.data.model.dto.ErrorDto
import com.selrerio.data.util.ApiException
import com.selrerio.data.util.ConnectException
import com.selrerio.data.util.NoConnectionException
import com.selrerio.data.util.TimeoutException
import com.selrerio.data.util.UnknownException
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.FileNotFoundException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.serialization.decodeFromString
import logging.LogHelper
import retrofit2.HttpException
import retrofit2.Response

class ErrorMapper(private val networkUtils: NetworkUtils) {

    fun mapException(exception: Exception): Exception {
        // Checked before the exception type, so even a timeout while offline becomes
        // NoConnectionException.
        if (!networkUtils.isConnected()) return NoConnectionException()
        // Unrecognised exceptions are reported to Crashlytics and fall through to
        // UnknownException; every other listed type returns its own mapping.
        when (exception) {
            is HttpException -> return ConnectException()
            is SocketTimeoutException -> return TimeoutException()
            is UnknownHostException, is MalformedJsonException, is FileNotFoundException -> return ConnectException()
            else -> FirebaseCrashlytics.getInstance().recordException(exception)
        }
        return UnknownException
    }

    fun <T> mapError(response: Response<T>): Exception {
        // A cache-only request that failed while offline
        if (response.code() == 504 && response.message().contains("only-if-cached") && !networkUtils.isConnected())
            return NoConnectionException()
        // The raw error body is decoded with the shared json instance into ErrorDto; a response
        // with no error body leaves error null.
        val error = response.errorBody()?.string()?.let {
            json.decodeFromString<ErrorDto>(it)
        }
        LogHelper.log("API error with response ${response.errorBody()}")
        // With no body or no message, the ApiException carries an empty message.
        return ApiException(message = error?.message ?: "")
    }
}
