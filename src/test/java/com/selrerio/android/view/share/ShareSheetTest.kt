/*
 * Drives the share sheet end to end under Robolectric. One test opens ShareActivity from a feed
 * row, from the profile tab and from an article, and checks three things: the intents the sheet
 * starts, the clipboard text and the image it writes. MediaStoreProvider is registered under the
 * media store authority before the home screen starts, so the sheet's Save image insert lands in
 * its images list, where the bytes are read back. All sections share one MainActivity and one
 * clipboard. Each section waits for the previous sheet to finish before it opens the next.
 */
package com.selrerio.android.view.share

import android.content.ClipboardManager
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.selrerio.android.AppBackend
import com.selrerio.android.R
import com.selrerio.android.await
import com.selrerio.android.util.ArticleNav
import com.selrerio.android.view.article.feedRows
import com.selrerio.android.view.article.pick
import com.selrerio.android.view.article.shown
import com.selrerio.android.view.article.startHome
import com.selrerio.android.view.article.started
import com.selrerio.android.view.articledetail.ArticleDetailActivity
import java.io.ByteArrayOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The share sheet from the article's Share, a feed row's Share and the profile's "Refer a friend". */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ShareSheetTest {
    @get:Rule
    val backend = AppBackend()

    @Test
    fun theShareSheetOpensFromItsThreeStartsAndCopiesSendsAndSaves() {
        // Registered first: setupContentProvider binds this instance to the media store authority,
        // so any insert the app makes there reaches it and its images list.
        val media = Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
        val main = startHome()
        val clipboard = main.getSystemService(ClipboardManager::class.java)

        // A row's Share: an app of the list receives the text with the card's image; Save image writes the card.
        main.feedRows()[0].pick(R.string.share)
        var sheet = started(main, ShareActivity::class.java)
        sheet.shown("Twitter").performClick()
        var send: Intent? = null
        // Robolectric's nextStartedActivity removes the intent it returns. Polling with await
        // allows the intent to start some time after the click, and the SMS check below then sees
        // only its own intent.
        await { send = shadowOf(sheet).nextStartedActivity; send != null }
        assertEquals(Intent.ACTION_SEND, send!!.action)
        assertEquals("com.twitter.android", send!!.`package`)
        // The shared text must carry the title shown on the same first row that was shared.
        assertTrue(send!!.getStringExtra(Intent.EXTRA_TEXT)!!.contains(main.feedRows()[0].binding.title.text))
        // The card's image travels as the stream extra, next to the text.
        assertNotNull(send!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
        // SMS addresses a message to the messaging apps with the text as its body.
        sheet.shown(sheet.getString(R.string.sms)).performClick()
        await { send = shadowOf(sheet).nextStartedActivity; send != null }
        // Pairing action and data lets one assertion report both: an SMS goes as ACTION_SENDTO to
        // the bare smsto: scheme, with no number.
        assertEquals(Intent.ACTION_SENDTO to "smsto:", send!!.action to send!!.dataString)
        assertTrue(send!!.getStringExtra("sms_body")!!.contains(main.feedRows()[0].binding.title.text))
        sheet.shown("Save image").performClick()
        // Saving both finishes the sheet and inserts into MediaStoreProvider. Waiting for both
        // keeps the toast and byte checks from running before the save is done.
        await { sheet.isFinishing && media.images.isNotEmpty() }
        assertEquals(sheet.getString(R.string.image_save_success), ShadowToast.getTextOfLatestToast())
        // A JPEG image.
        assertEquals(listOf(0xFF, 0xD8).map { it.toByte() }, media.images[0].toByteArray().take(2))

        // The profile's "Refer a friend" shares the app's invite link.
        main.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.action_profile
        // The profile tab's views appear only after the tab switch. shown fails until the Refer a
        // friend text is on screen, so runCatching turns it into a condition for await.
        await { runCatching { main.shown(main.getString(R.string.refer_friend)) }.isSuccess }
        main.shown(main.getString(R.string.refer_friend)).performClick()
        // started yields the newly started ShareActivity; the earlier sheet has already finished.
        sheet = started(main, ShareActivity::class.java)
        sheet.shown("Copy link").performClick()
        await { sheet.isFinishing }
        assertEquals("https://links.example/referafriend", clipboard.primaryClip!!.getItemAt(0).text)

        // The article's Share: copy link puts the article's link on the clipboard and closes the sheet.
        main.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.action_feed
        // The second row is opened next, so the list must hold more than one row after the switch
        // back to the feed.
        await { main.feedRows().size > 1 }
        main.feedRows()[1].performClick()
        val article = started(main, ArticleDetailActivity::class.java)
        // The expected link is read from the ArticleNav the detail screen was started with, so the
        // check holds whichever article is second. The cast requires a ListItem navigation.
        val feed = (article.intent.getBundleExtra("data")!!.getParcelable<ArticleNav>("bundle_key") as ArticleNav.ListItem).item.feed
        article.findViewById<android.view.View>(R.id.action_share).performClick()
        sheet = started(article, ShareActivity::class.java)
        sheet.shown("Copy link").performClick()
        await { sheet.isFinishing }
        assertEquals(feed.shareLink, clipboard.primaryClip!!.getItemAt(0).text)
    }

    /** The device's media store, which Robolectric has not: it keeps the bytes written to each inserted image. */
    class MediaStoreProvider : ContentProvider() {
        /**
         * One stream per inserted image, in insert order; images[0] is the first saved card.
         */
        val images = mutableListOf<ByteArrayOutputStream>()

        override fun insert(uri: Uri, values: ContentValues?): Uri {
            images += ByteArrayOutputStream()
            // The new row id is the count of images so far, e.g. the first insert gets the base
            // uri plus /1, so each uri is distinct.
            val image = ContentUris.withAppendedId(uri, images.size.toLong())
            // Registering the stream with the shadow resolver makes openOutputStream on the
            // returned uri write into this buffer, which is how the saved bytes are captured.
            shadowOf(context!!.contentResolver).registerOutputStream(image, images.last())
            return image
        }

        override fun onCreate() = true
        /**
         * Only insert is used by the save; queries, type lookups, updates and deletes find nothing
         * here and change no rows.
         */
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = null
        override fun getType(uri: Uri) = null
        override fun update(uri: Uri, values: ContentValues?, s: String?, a: Array<String>?) = 0
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
    }
}
