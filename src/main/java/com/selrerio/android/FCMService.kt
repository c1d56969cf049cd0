/*
 * Turns each incoming Firebase Cloud Messaging message into a system notification that opens
 * MainActivity, and passes refreshed registration tokens on as events. onMessageReceived copies
 * the data payload into Properties. It takes the title and body from the notification part first,
 * then from the data keys, then from string resources. It puts the "link" value into the launch
 * intent, wraps it in a PendingIntent, creates the channel on Oreo and later, and posts the
 * notification. onNewToken logs the token and emits it on the injected scope into
 * GlobalEvents.newTokens.
 */
package com.selrerio.android

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.component.GlobalEvents
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import java.util.Properties
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import logging.LogHelper

@AndroidEntryPoint(FirebaseMessagingService::class)
class FCMService : Hilt_FCMService() {
    /**
     * Hilt injects this scope; onNewToken needs it because emitting to a flow suspends and the
     * callback does not.
     */
    @Inject lateinit var scope: CoroutineScope

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // A copy of the data map, so lookups below can use getProperty, which returns null for a
        // missing key.
        val properties = Properties().also { it.putAll(remoteMessage.data) }

        properties.forEach {
            LogHelper.info("Property key: ${it.key}")
        }

        if (remoteMessage.data.isNotEmpty()) {
            LogHelper.info("Message data payload: " + remoteMessage.data)
        }

        remoteMessage.notification?.let {
            LogHelper.info("Message Notification Body: ${it.body}")
        }

        // Construct the notification
        val notification = remoteMessage.notification

        // Will display the notification in the notification tray
        val notificationManager = ContextCompat.getSystemService(
            baseContext,
            NotificationManager::class.java
        )

        notificationManager?.run {
            // The notification part wins over the data payload: a message with notification title
            // "A" and data title "B" shows "A"; a data-only message shows "B".
            val title = notification?.title ?: properties.getProperty("title")
            val message = notification?.body ?: properties.getProperty("body")

            // pass the Intent that should be sent when the notification is tapped.
            val bundle = Bundle()
            bundle.putString("link", properties.getProperty("link", properties.getProperty("link")))

            val notificationIntent = Intent(this@FCMService, MainActivity::class.java)
            // Tapping starts MainActivity in a fresh task and clears whatever task was already
            // there.
            notificationIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            notificationIntent.putExtras(bundle)

            val stackBuilder = TaskStackBuilder.create(this@FCMService)
            stackBuilder.addNextIntent(notificationIntent)

            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so its extras are
            // replaced by the latest message's link.
            val contentIntent = stackBuilder.getPendingIntent(
                0,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            val channelId = baseContext.getString(R.string.default_notification_channel_id)

            val channelName = baseContext.getString(R.string.default_notification_channel_name)

            val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

            val notificationBuilder =
                NotificationCompat.Builder(baseContext, channelId)
                    .setSmallIcon(R.drawable.ic_logo_small)
                    .setContentTitle(title ?: baseContext.getString(R.string.default_notification_title))
                    .setContentText(message ?: baseContext.getString(R.string.default_notification_body))
                    .setAutoCancel(true)
                    .setSound(defaultSoundUri).apply { setContentIntent(contentIntent) }

            // Since android Oreo notification channel is needed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Posting to a channel that does not exist fails on Oreo and later, so the channel
                // is created before notify; creating an existing id again does not reset it.
                val channel = NotificationChannel(
                    channelId,
                    channelName,
                    NotificationManager.IMPORTANCE_HIGH
                )
                createNotificationChannel(channel)
            }

            // The fixed id 0 makes each new message replace the notification already in the tray
            // instead of adding another.
            notify(0, notificationBuilder.build())
        }
    }

    /**
     * Called if FCM registration token is updated; the new token is emitted through [GlobalEvents].
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        LogHelper.info("FCM Token: $token")

        // Launched rather than awaited, so the callback returns before the token reaches
        // collectors.
        scope.launch { GlobalEvents.newTokens.emit(token) }
    }
}
