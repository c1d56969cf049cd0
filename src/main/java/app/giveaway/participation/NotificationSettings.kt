package app.giveaway.participation

import android.app.Activity
import android.content.Intent
import android.provider.Settings

/**
 * The system screen where the user turns this app's notifications on.
 */
object NotificationSettings {
    fun open(activity: Activity) {
        activity.startActivity(
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
        )
    }
}
