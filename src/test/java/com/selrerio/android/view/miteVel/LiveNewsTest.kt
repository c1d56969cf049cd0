package com.selrerio.android.view.miteVel

import android.content.ClipboardManager
import android.view.View
import android.widget.TextView
import androidx.core.view.allViews
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import app.miteVel.MiteVelAdapter
import app.widget.ImageDialogFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.selrerio.android.AppBackend
import com.selrerio.android.MainActivity
import com.selrerio.android.R
import com.selrerio.android.view.article.fragments
import com.selrerio.android.view.article.shown
import com.selrerio.android.view.article.started
import com.selrerio.android.view.miteVel.page.MiteVelFragment
import com.selrerio.android.view.share.ShareActivity
import com.selrerio.app_base.model.MiteVelItemUI
import com.selrerio.model.MiteVelCategory
import java.net.URL
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The Live tab from MainActivity's start, against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class LiveNewsTest {
    @get:Rule
    val backend = AppBackend()
    private val server get() = backend.server
    private val activity: MainActivity by lazy { Robolectric.buildActivity(MainActivity::class.java).setup().get() }

    @Test
    fun eachCategoryShowsItsOwnItemsPagesSharesExpandsAndOpensTheImage() {
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.action_live_news
        await { shown(MiteVelCategory.news).isNotEmpty() }
        shown(MiteVelCategory.news).let { assertEquals(titles("").take(it.size), it) }
        shareRow(MiteVelCategory.news, "", titles("").first())

        // The end of the list asks the next page.
        val list = list(MiteVelCategory.news)
        val firstPage = list.adapter!!.itemCount
        list.scrollToPosition(firstPage - 1)
        await { list.adapter!!.itemCount > firstPage }
        assertTrue(server.requests.any { it.startsWith("GET /mitevel?") && "offset=60" in it })

        // Altcoins shows its own items on its first view; the switch reloads neither News nor the Feed tab.
        val asked = server.requests.size
        pager().requireView().findViewById<TabLayout>(R.id.tab).getTabAt(1)!!.select()
        await { shown(MiteVelCategory.altcoin).isNotEmpty() }
        assertTrue(titles("altcoin").containsAll(shown(MiteVelCategory.altcoin)))
        val after = server.requests.drop(asked)
        assertTrue(after.toString(), after.none { it.startsWith("GET /feeds") || it.endsWith("category=") })
        // The shown page checks for newer items; the newest is already shown, so no update button.
        await { server.requests.any { "limit=1&" in it && it.endsWith("category=altcoin") } }
        assertTrue(!pager().requireView().findViewById<View>(R.id.updateButton).isShown)

        // Tapping the row's text expands it, tapping again collapses it; the image opens in a dialog.
        list(MiteVelCategory.altcoin).findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.descTv).performClick()
        await { list(MiteVelCategory.altcoin).findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.descTv).maxLines == Int.MAX_VALUE }
        list(MiteVelCategory.altcoin).findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.descTv).performClick()
        await { list(MiteVelCategory.altcoin).findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.descTv).maxLines == 3 }
        list(MiteVelCategory.altcoin).findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.imgv).performClick()
        await { page(MiteVelCategory.altcoin).childFragmentManager.fragments.any { it is ImageDialogFragment } }

        // A row's share icon opens the share sheet with that item's title and link, here and in News above (another item).
        shareRow(MiteVelCategory.altcoin, "altcoin", titles("altcoin").first { it != titles("").first() })
    }

    /** Scrolls [category]'s list to the row [title] and taps its share icon; the sheet shows the title and copies the link the backend lists for it. */
    private fun shareRow(category: MiteVelCategory, name: String, title: String) {
        val items = ((list(category).adapter as ConcatAdapter).adapters[0] as MiteVelAdapter).currentList
        val at = items.indexOfFirst { it is MiteVelItemUI.MiteVelItem && it.miteVel.feed.title == title }
        list(category).scrollToPosition(at)
        await { list(category).findViewHolderForAdapterPosition(at) != null }
        val row = list(category).findViewHolderForAdapterPosition(at)!!.itemView
        row.findViewById<View>(R.id.shareImgv).performClick()
        val sheet = started(activity, ShareActivity::class.java)
        sheet.shown(title)
        sheet.shown("Copy link").performClick()
        await { sheet.isFinishing }
        val link = items(name).first { it.jsonObject["title"]!!.jsonPrimitive.content == title }.jsonObject["share_url"]!!.jsonPrimitive.content
        assertEquals(link, activity.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
    }

    private fun pager() = activity.fragments().filterIsInstance<MiteVelPagerFragment>().first()

    private fun page(category: MiteVelCategory) = activity.fragments().filterIsInstance<MiteVelFragment>()
        .first { it.requireArguments().getSerializable("live_news_category") == category }

    private fun list(category: MiteVelCategory): RecyclerView = page(category).requireView().findViewById(R.id.rcv)

    private fun shown(category: MiteVelCategory): List<String> =
        list(category).allViews.filter { it.id == R.id.titleTv && it.isShown }.map { (it as TextView).text.toString() }.toList()

    /** The titles the backend lists for a live category ("" = all), newest first. */
    private fun titles(category: String): List<String> = items(category).map { it.jsonObject["title"]!!.jsonPrimitive.content }

    private fun items(category: String) =
        Json.parseToJsonElement(URL("${server.baseUrl}mitevel?category=$category&offset=0&limit=60").readText()).jsonObject["data"]!!.jsonArray


    private fun await(timeoutMs: Long = 10_000, done: () -> Boolean) =
        com.selrerio.android.await(timeoutMs, { "timed out; requests: ${server.requests}" }) { runCatching(done).getOrDefault(false) }
}
