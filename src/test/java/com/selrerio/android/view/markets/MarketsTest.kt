/*
 * Drives the Markets tab of a freshly built MainActivity under Robolectric and checks each list
 * state against what the backend rule's server returns when asked directly for the same query. The
 * single test moves through the default rank order, search (empty, one hit, cleared), sorting by
 * the 24 h change, switching category through the bubble list and opening a coin. markets(),
 * page() and list() look the fragment, the current pager page and its RecyclerView up again on
 * each call, so they follow whichever page is current. shownNames() reads the names on screen and
 * names() fetches the expected ones over HTTP. The local await() treats a check that throws as not
 * yet done.
 */
package com.selrerio.android.view.markets

import android.widget.TextView
import androidx.core.view.allViews
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.selrerio.android.AppBackend
import com.selrerio.android.MainActivity
import com.selrerio.android.R
import com.selrerio.android.view.article.fragments
import com.selrerio.android.view.coinDetail.CoinDetailActivity
import android.os.Looper.getMainLooper
import java.net.URL
import java.time.Duration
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

/** The Markets tab from MainActivity's start, against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class MarketsTest {
    @get:Rule
    val backend = AppBackend()
    private val server get() = backend.server
    /**
     * Built on first access, inside the test body, so the backend rule is already applied when
     * MainActivity starts.
     */
    private val activity: MainActivity by lazy { Robolectric.buildActivity(MainActivity::class.java).setup().get() }

    @Test
    fun coinsListByRankSortByChangeFilterByCategorySearchAndOpen() {
        // Setting selectedItemId behaves like tapping the Markets item, so the tab's listener
        // runs.
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.action_markets
        await { shownNames().isNotEmpty() }
        // Only the rows laid out on screen are compared, so the expected list is cut to their
        // count: with 9 rows shown, the backend's first 9 names by rank.
        assertEquals(names("cmc_rank", "asc").take(shownNames().size), shownNames())
        val markets = markets()
        assertEquals(activity.getString(R.string.search_coins), markets.binding.searchBar.binding.searchText.hint)

        // A search with no hit shows the empty state; a coin below a cent keeps its digits.
        search("zzqx")
        // requireView() throws until the page exists; the local await counts that as false and
        // polls again.
        await { shownNames().isEmpty() && page().requireView().allViews.any { it is TextView && it.isShown && it.text == activity.getString(R.string.no_data) } }
        search("pepe")
        await { shownNames() == listOf("Pepe") }
        assertEquals("$0.0000012", list().allViews.filterIsInstance<TextView>().first { it.id == R.id.current_price }.text)
        // Clearing the query brings back the full list; more than one name means the single Pepe
        // result is gone.
        search("")
        await { shownNames().size > 1 }

        // The 24 h column sorts by the change, largest first.
        page().requireView().findViewById<TextView>(R.id.secondText).performClick()
        await { shownNames() == names("percent_change_24h", "desc").take(shownNames().size) }

        // Another category's bubble shows that category's coins.
        markets.binding.bubbleList.rcv.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        await { markets.binding.vPager.currentItem == 1 && shownNames().isNotEmpty() }
        val tag = Json.parseToJsonElement(URL("${server.baseUrl}coins/categories").readText())
            .jsonObject["data"]!!.jsonArray[0].jsonObject["slug"]!!.jsonPrimitive.content
        assertEquals(names("cmc_rank", "asc", "&tags=$tag").take(shownNames().size), shownNames())

        // A tap opens the coin's screen.
        list().allViews.first { it.id == R.id.coin_name && it.isShown }.let { (it.parent as android.view.View).performClick() }
        // peek leaves the intent queued, so the nextStartedActivity call below still finds it.
        await { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(CoinDetailActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    private fun search(text: String) {
        markets().binding.searchBar.binding.searchText.setText(text)
        // Advancing the main looper clock by 300 ms lets any search that waits on the text run
        // before the next check.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300))
    }

    private fun markets() = activity.fragments().filterIsInstance<MarketsFragment>().first()

    private fun page(): MarketChildFragment {
        val current = markets().binding.vPager.currentItem
        // ViewPager2's FragmentStateAdapter tags each page "f" plus its item id, by default its
        // position: current item 1 gives "f1".
        return markets().childFragmentManager.findFragmentByTag("f$current") as MarketChildFragment
    }

    private fun list(): RecyclerView = page().requireView().findViewById(R.id.rcv)

    private fun shownNames(): List<String> =
        list().allViews.filter { it.id == R.id.coin_name && it.isShown }.map { (it as TextView).text.toString() }.toList()

    /** The coin names the backend lists on its first page. */
    private fun names(sortBy: String, order: String, more: String = ""): List<String> =
        Json.parseToJsonElement(URL("${server.baseUrl}coins?page=0&size=60&sort_by=$sortBy&sort_order=$order$more").readText())
            .jsonObject["data"]!!.jsonArray.map { it.jsonObject["name"]!!.jsonPrimitive.content }


    /**
     * runCatching turns an exception inside the check into false, so lookups on views not yet
     * created retry until the timeout; a timeout reports every request the server received.
     */
    private fun await(timeoutMs: Long = 10_000, done: () -> Boolean) =
        com.selrerio.android.await(timeoutMs, { "timed out; requests: ${server.requests}" }) { runCatching(done).getOrDefault(false) }
}
