/*
 * Reports support as whether this app's notifications are currently enabled, checked afresh on
 * every call.
 */
package app.common

import android.content.Context
import androidx.core.app.NotificationManagerCompat

class NotificationSupport(val context: Context) : SupportChecker {
    override fun isSupported():Boolean {
        return NotificationManagerCompat.from(context).areNotificationsEnabled()
    }
}
