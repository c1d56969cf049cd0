/*
 * Answers whether the device is connected at this moment by asking the system ConnectivityManager,
 * through the application context, on each call.
 */
package data.network

import android.content.Context
import android.net.ConnectivityManager
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Whether the device has a connected network now.
 */
class NetworkUtils @Inject constructor(@ApplicationContext private val context: Context) {
    @Suppress("DEPRECATION")
    fun isConnected(): Boolean {
        // If the ConnectivityManager is unavailable, the device counts as not connected.
        val manager = context.getSystemService(ConnectivityManager::class.java) ?: return false
        // A null active network also gives false.
        return manager.activeNetworkInfo?.isConnected == true
    }
}
