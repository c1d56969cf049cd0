/*
 * Hands FCMService a data-only RemoteMessage and checks the notification it posts: title, text and
 * the default channel from resources. Sending the notification's content intent records an intent,
 * and MainActivity is then built with that intent and must open the article screen for the link. A
 * token passed to onNewToken must arrive on GlobalEvents.newTokens.
 */
package com.selrerio.android

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import app.component.GlobalEvents
import com.google.firebase.messaging.RemoteMessage
import com.selrerio.android.view.articledetail.ArticleDetailActivity
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Push messages: FCMService posts the message's notification, whose tap opens MainActivity with its link; a new token is handed on. */
@RunWith(RobolectricTestRunner::class)
class FCMServiceTest {
    @get:Rule
    val backend = AppBackend()

    private val app = RuntimeEnvironment.getApplication()

    @OptIn(DelicateCoroutinesApi::class)
    @Test
    fun messagePostsANotificationWhoseTapOpensItsLinkAndANewTokenIsHandedOn() {
        val service = Robolectric.setupService(FCMService::class.java)
        service.onMessageReceived(
            RemoteMessage.Builder("app@fcm.example").setData(
                mapOf("title" to "Markets open", "body" to "Read the news", "link" to "https://app.example/read/first-article")
            ).build()
        )

        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        val notification = notifications.getNotification(0)
        assertEquals("Markets open", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Read the news", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals(app.getString(R.string.default_notification_channel_id), notification.channelId)

        notification.contentIntent.send()
        // Robolectric records the activity intent that the PendingIntent sends instead of
        // launching it, so the test pops that intent and starts MainActivity itself.
        val tap = shadowOf(app).nextStartedActivity
        Robolectric.buildActivity(MainActivity::class.java, tap).setup()
        await { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(ArticleDetailActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        // On the Unconfined dispatcher the coroutine runs at once up to its first suspension, so
        // it is already collecting when onNewToken emits.
        val token = GlobalScope.async(Dispatchers.Unconfined) { GlobalEvents.newTokens.first() }
        service.onNewToken("token-1")
        // await is called only after completion, so runBlocking never waits on an unfinished
        // collector.
        await { token.isCompleted }
        assertEquals("token-1", runBlocking { token.await() })
    }
}
