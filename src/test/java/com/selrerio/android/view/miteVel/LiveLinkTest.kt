/*
 * Opens a share link from outside the app and checks it lands on the matching item. MainActivity
 * is built with an ACTION_VIEW intent, the test waits for the activity it starts and checks that
 * it is PelveToActivity, then builds that screen from the same intent. Finally it waits until the
 * screen shows the title the backend lists for id 90002.
 */
package com.selrerio.android.view.miteVel

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.core.view.allViews
import com.selrerio.android.AppBackend
import com.selrerio.android.MainActivity
import com.selrerio.android.view.pelveto.PelveToActivity
import java.net.URL
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A live item's share link, tapped outside the app, opens that item. */
@RunWith(RobolectricTestRunner::class)
class LiveLinkTest {
    @get:Rule
    val backend = AppBackend()

    @Test
    fun aLiveLinkOpensThatItem() {
        // The id at the end of the path is the one whose title is looked up below.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/mitevel/90002"))
        val main = Robolectric.buildActivity(MainActivity::class.java, link).setup().get()
        lateinit var intent: Intent
        // nextStartedActivity removes the intent from the queue when it returns it, so it is kept
        // here for both the class check and building the screen.
        com.selrerio.android.await { shadowOf(main).nextStartedActivity?.also { intent = it } != null }
        assertEquals(PelveToActivity::class.java.name, intent.component!!.className)

        val screen = Robolectric.buildActivity(PelveToActivity::class.java, intent).setup().get()
        // Only the first 100 items are fetched; first() throws if 90002 is not among them.
        val title = Json.parseToJsonElement(URL("${backend.server.baseUrl}mitevel?offset=0&limit=100").readText()).jsonObject["data"]!!
            .jsonArray.map { it.jsonObject }.first { it["id"]!!.jsonPrimitive.content == "90002" }["title"]!!.jsonPrimitive.content
        // Polls for up to 10 seconds; a timeout message lists the server's requests.
        com.selrerio.android.await(10_000, { "requests: ${backend.server.requests}" }) {
            screen.window.decorView.allViews.any { it is TextView && it.isShown && it.text.toString() == title }
        }
    }
}
