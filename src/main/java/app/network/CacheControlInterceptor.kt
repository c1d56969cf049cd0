package app.network

import data.network.NetworkUtils
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class CacheControlInterceptor(
    private val networkMonitor: NetworkUtils
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // The builder's header() replaces any Cache-Control the caller already set.
        var request: Request = chain.request()
        val cacheControl: String
        request = if (networkMonitor.isConnected()) {
            // Online: cached responses stay fresh for 5 seconds
            cacheControl = "public, max-age=5"
            request.newBuilder().header("Cache-Control", cacheControl).build()
        } else {
            // Offline: answer only from the cache, accepting entries up to a week stale
            cacheControl = "public, only-if-cached, max-stale=604800"
            request.newBuilder().header("Cache-Control", cacheControl).build()
        }
        // Offline with no usable cached entry, OkHttp answers only-if-cached with a 504 instead of
        // using the network.
        return chain.proceed(request)
    }
}
