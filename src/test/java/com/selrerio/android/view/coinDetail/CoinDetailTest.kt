/*
 * Checks the coin screen reached from the Markets tab: the chart reloads for each period, the
 * statistics list fills, and the info tab's Links and Tags rows start their screens. A second test
 * scrolls the Markets list to two named coins and compares their price and 24 h change text,
 * including prices far below a cent. The private await polls for up to 10 s and counts any
 * exception from its condition as not yet done. That lets conditions use first, casts and !! on
 * views that may not exist yet, and scrollUntil and clickRowWith build on it.
 */
package com.selrerio.android.view.coinDetail

import android.content.Intent
import android.os.Parcel
import android.view.View
import android.widget.TextView
import androidx.core.view.allViews
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.selrerio.android.AppBackend
import com.selrerio.android.MainActivity
import com.selrerio.android.R
import com.selrerio.android.view.coinDetail.info.link.CoinInfoLinkActivity
import com.selrerio.android.view.coinDetail.info.tag.CoinInfoTagActivity
import com.selrerio.android.widget.AliensSegmentationControl
import java.net.URL
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A coin tapped on the Markets tab opens its screen: chart by period, statistics, links and tags. */
@RunWith(RobolectricTestRunner::class)
class CoinDetailTest {
    @get:Rule
    val backend = AppBackend()
    private val server get() = backend.server

    @Test
    fun aTappedCoinShowsItsChartStatisticsLinksAndTags() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.action_markets
        lateinit var row: View
        // first throws until a shown coin_name exists, which await treats as false; once it
        // returns, also stores the view and the null comparison is true.
        await { main.window.decorView.allViews.first { it.id == R.id.coin_name && it.isShown }.also { row = it } != null }
        val name = (row as TextView).text.toString()
        (row.parent as View).performClick()
        // The row's click only records the intent, so the test builds CoinDetailActivity from it.
        val intent: Intent = shadowOf(main).nextStartedActivity
        val activity = Robolectric.buildActivity(CoinDetailActivity::class.java, intent).setup().get()
        val root = activity.window.decorView

        await { root.findViewById<TextView>(R.id.coin_name).text == name }
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<CoinDetailFragment>().single()
        // A ViewModelProvider scoped to the fragment returns the instance the fragment itself
        // uses, so its coin and prices are the screen's.
        val viewModel = ViewModelProvider(fragment)[CoinDetailViewModel::class.java]
        val id = viewModel.coin.id
        // Waits for the first period's prices before any tab is tapped.
        await { viewModel.historicalPrices.value.isNotEmpty() }

        // Each period asks its timeline and the chart gets its prices.
        val segments = root.findViewById<AliensSegmentationControl>(R.id.timeline_segment_control)
        // drop(1) skips "1d", the period already loaded above, and keeps each period's index equal
        // to its segment tab: index 2 taps the third tab and expects timeline=1m.
        for ((index, timeline) in listOf("1d", "7d", "1m", "3m", "1y", "ytd").withIndex().drop(1)) {
            segments.tabViews[index].performClick()
            await { server.requests.any { it.startsWith("GET /coins/$id/historical") && "timeline=$timeline" in it } }
            // The expected point count comes from the same backend URL the app asked, so the chart
            // must hold exactly the quotes returned.
            val points = Json.parseToJsonElement(URL("${server.baseUrl}coins/$id/historical?timeline=$timeline").readText())
                .jsonObject["data"]!!.jsonObject["quotes"]!!.jsonArray.size
            await { viewModel.historicalPrices.value.size == points }
        }
        // Statistics rows and the info tab's links and tags, each opening its screen.
        val statistics = root.allViews.filterIsInstance<RecyclerView>().first { it.isShown && it.parent !is ViewPager2 }
        await { statistics.adapter!!.itemCount > 1 }
        // Page 1 of the pager is the info tab with the Links and Tags rows.
        root.findViewById<ViewPager2>(R.id.view_pager).currentItem = 1
        await { root.allViews.any { it is TextView && it.isShown && it.text == activity.getString(R.string.tags) } }
        clickRowWith(activity, activity.getString(R.string.links))
        val links = shadowOf(activity).nextStartedActivity
        assertEquals(CoinInfoLinkActivity::class.java.name, links.component!!.className)
        // The system hands the coin over in a parcel; the links screen reads it back and names it.
        val parcel = Parcel.obtain().apply { writeParcelable(links, 0); setDataPosition(0) }
        // Writing the intent to a Parcel and reading it back from position 0 gives the links
        // screen a marshalled copy, as the system delivers one.
        val linksRoot = Robolectric.buildActivity(CoinInfoLinkActivity::class.java, parcel.readParcelable<Intent>(Intent::class.java.classLoader)).setup().get().window.decorView
        // The links screen's title is the coin name, a space, then the Links string.
        await { linksRoot.allViews.any { it is TextView && it.isShown && it.text == "$name ${activity.getString(R.string.links)}" } }
        clickRowWith(activity, activity.getString(R.string.tags))
        // nextStartedActivity takes the start that clickRowWith only peeked at.
        assertEquals(CoinInfoTagActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun pricesBelowACentKeepTheirDigits() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.action_markets
        lateinit var list: RecyclerView
        await { main.window.decorView.allViews.filterIsInstance<RecyclerView>().first { it.id == R.id.rcv && it.isShown }.also { list = it } != null }
        // Ethereum's values are grouped with two decimals, while Bonk's keep all their significant
        // digits instead of rounding to $0.00.
        for ((coin, price, change) in listOf(Triple("Ethereum", "\$2,485.30", "-\$191.37"), Triple("Bonk", "\$0.000014", "\$0.000001148"))) {
            val row = scrollUntil(list) { it.id == R.id.coin_name && (it as TextView).text.toString() == coin }
            (row.parent as View).performClick()
            val root = Robolectric.buildActivity(CoinDetailActivity::class.java, shadowOf(main).nextStartedActivity).setup().get().window.decorView
            // The statistics rows: the price and its 24 h change.
            lateinit var statistics: RecyclerView
            // More than ten statistics rows means the list is filled before any row is searched.
            await { root.allViews.filterIsInstance<RecyclerView>().first { it.isShown && it.parent !is ViewPager2 }.also { statistics = it }.adapter!!.itemCount > 10 }
            for ((title, text) in listOf("$coin price" to price, "Price change" to change)) {
                // Matching only direct children of the list returns the row view whose own
                // stat_price holds the value.
                val statRow = scrollUntil(statistics) { it.parent === statistics && it.findViewById<TextView>(R.id.stat_title)?.text?.toString() == title }
                assertEquals(text, statRow.findViewById<TextView>(R.id.stat_price).text.toString())
            }
        }
    }

    /** Scrolls [list] down until a shown view matches [match]. */
    private fun scrollUntil(list: RecyclerView, match: (View) -> Boolean): View {
        var found: View? = null
        await {
            found = list.allViews.firstOrNull { it.isShown && match(it) }
            // Scrolls 200 px per round, with await's 20 ms pause between rounds for layout; the 10
            // s timeout fails the test if nothing matches.
            if (found == null) list.scrollBy(0, 200)
            found != null
        }
        return found!!
    }

    private fun clickRowWith(activity: CoinDetailActivity, text: String) {
        var v: View = activity.window.decorView.allViews.first { it is TextView && it.isShown && it.text == text }
        // Walks up from the text to the view whose parent is the RecyclerView, that is the row
        // item, and clicks that.
        while ((v.parent as View) !is RecyclerView) v = v.parent as View
        v.performClick()
        // Peeks, so the start stays queued for the caller to read.
        await { shadowOf(activity).peekNextStartedActivity() != null }
    }

    /**
     * Wraps the shared await with a 10 s default, a failure message listing every backend request,
     * and runCatching, so a throwing condition means not done.
     */
    private fun await(timeoutMs: Long = 10_000, done: () -> Boolean) =
        com.selrerio.android.await(timeoutMs, { "timed out; requests: ${server.requests}" }) { runCatching(done).getOrDefault(false) }
}
