/*
 * Exercises the home feed tab against the backend on port 8080: the first page with banners and an
 * ad slot, category tabs, paging to the end, server errors with retry, refresh by reselecting the
 * tab, opening an article, and a restart in the same process. MainActivity is built lazily on
 * first use of activity, so a test can queue backend failures before the app's first request.
 * Expected titles come straight from the backend's /feeds answer with limit 60 and are compared
 * with the FeedItemView rows on screen, while server.requests shows which pages the app asked for.
 * The private await polls for up to 10 s and treats any exception from its condition as not yet
 * done, since page, list and requireView throw until the fragment exists.
 */
package com.selrerio.android.view.feed

import android.view.View
import androidx.core.view.allViews
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.widget.FeedItemView
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.selrerio.android.MainActivity
import com.selrerio.android.R
import com.selrerio.android.view.article.fragments
import com.selrerio.android.util.ArticleNav
import com.selrerio.android.view.articledetail.ArticleDetailActivity
import com.selrerio.android.view.feed.page.FeedFragment
import com.selrerio.android.AppBackend
import com.selrerio.model.Category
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The home screen's feed tab, from MainActivity's start, against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class FeedScreenTest {
    @get:Rule
    val backend = AppBackend()
    private val server get() = backend.server
    /**
     * The first read builds and sets up MainActivity; aSecondStartShowsTheTopOfTheFeedAgain never
     * reads it and builds its own activities.
     */
    private val activity: MainActivity by lazy { Robolectric.buildActivity(MainActivity::class.java).setup().get() }

    @Test
    fun feedShowsLatestArticlesWithBannersAndAnAd() {
        // "" is latest's sort value; the app sends sort= with nothing after it.
        val expected = titles("")
        await { shownTitles(Category.latest).isNotEmpty() }
        assertEquals(expected.first(), shownTitles(Category.latest).first())
        // The first shown row must match the backend's first title, and every other laid-out row
        // must be one of the backend's titles.
        assertTrue(expected.containsAll(shownTitles(Category.latest)))
        val list = list(Category.latest)
        // View types are layout ids, and latest's position 0 is the banner pager row, before any
        // article.
        assertEquals(R.layout.large_banner_pager, list.adapter!!.getItemViewType(0))

        // The ad slot follows the first rows and shows the ads SDK's view.
        await { (0 until list.adapter!!.itemCount).any { list.adapter!!.getItemViewType(it) == R.layout.full_width_ad } }
        // The ad row's position is searched for, not fixed.
        val adPos = (0 until list.adapter!!.itemCount).first { list.adapter!!.getItemViewType(it) == R.layout.full_width_ad }
        list.scrollToPosition(adPos)
        // Once scrolled into view, the ad row's item view must contain an AdManagerAdView
        // somewhere below it.
        await { list.findViewHolderForAdapterPosition(adPos)?.itemView?.let { descendants(it).any { v -> v is AdManagerAdView } } == true }
    }

    @Test
    fun switchingTheTabShowsThatCategorysArticles() {
        await { shownTitles(Category.latest).isNotEmpty() }
        val tabs = activity.findViewById<TabLayout>(R.id.tab)
        // Tab 1 is Bitcoin, the category whose titles come from sort=bitcoin.
        assertEquals(activity.getString(R.string.feed_bitcoin), (tabs.getTabAt(1)!!.customView as android.widget.TextView).text)
        tabs.getTabAt(1)!!.select()

        await { activity.findViewById<ViewPager2>(R.id.vPager).currentItem == 1 && shownTitles(Category.bitcoin).isNotEmpty() }
        val expected = titles("bitcoin")
        assertEquals(expected.first(), shownTitles(Category.bitcoin).first())
        assertTrue(expected.containsAll(shownTitles(Category.bitcoin)))
    }

    @Test
    fun scrollingToTheEndLoadsTheSecondPage() {
        await { shownTitles(Category.latest).isNotEmpty() }
        val list = list(Category.latest)
        // Counts all rows of the first page, banner and ad rows included.
        val firstPageCount = list.adapter!!.itemCount

        list.scrollToPosition(firstPageCount - 1)
        // More than 50 extra rows means a second page of up to 60 articles arrived.
        await { list.adapter!!.itemCount > firstPageCount + 50 }
        // If no latest request at offset 60 was made, the failure message lists every request.
        assertTrue(server.requests.toString(), server.requests.any { it.startsWith("GET /feeds?") && "offset=60" in it && it.endsWith("sort=") })
        // The rows past the first page are the backend's second page.
        list.scrollToPosition(firstPageCount + 5)
        await { (list.layoutManager as LinearLayoutManager).findLastVisibleItemPosition() >= firstPageCount + 5 }
        // The last shown rows are past the first page, so they must be among the backend's
        // offset-60 titles.
        assertTrue(titles("", offset = 60).containsAll(shownTitles(Category.latest).takeLast(3)))
    }

    @Test
    fun theFeedEndsWithThePageThatAddsNothing() {
        await { shownTitles(Category.latest).isNotEmpty() }
        val list = list(Category.latest)
        val types = { (0 until list.adapter!!.itemCount).map { list.adapter!!.getItemViewType(it) } }
        // Each round scrolls to the last row, which asks for the next page while the
        // load_state_item footer is last; 20 s covers four pages plus the empty one.
        await(20_000) {
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            types().last() != R.layout.load_state_item
        }
        // Every article of the backend's pages once, and no footer; scrolling on asks nothing more.
        val all = (0..180 step 60).flatMap { titles("", offset = it) }
        // One feed_item row per backend article means no page was added twice or skipped.
        assertEquals(all.size, types().count { it == R.layout.feed_item })
        val asked = server.requests.count { it.startsWith("GET /feeds?") }
        list.scrollToPosition(0)
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        ShadowLooper.idleMainLooper()
        // Scrolling to the end again after the empty page asks for nothing more.
        assertEquals(asked, server.requests.count { it.startsWith("GET /feeds?") })
        // The page at offset 240 is the one that added nothing and ended the feed.
        assertTrue(server.requests.any { "offset=240" in it && it.endsWith("sort=") })
    }

    @Test
    fun aServerErrorShowsRetryAndRetryLoads() {
        await { shownTitles(Category.latest).isNotEmpty() }
        val list = list(Category.latest)
        val firstPageCount = list.adapter!!.itemCount

        // Only the next /feeds request fails, so the retry's request succeeds.
        server.failNext("/feeds", 500)
        list.scrollToPosition(firstPageCount - 1)
        var retry: View? = null
        await {
            // Scrolling each round keeps the footer laid out, since that is where the retry button
            // appears.
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            retry = descendants(list).firstOrNull { it.id == R.id.retryBtn && it.isShown }
            retry != null
        }
        // The failed page added no rows.
        assertEquals(firstPageCount, list.adapter!!.itemCount)

        retry!!.performClick()
        await { list.adapter!!.itemCount > firstPageCount + 50 }
        assertTrue(descendants(list).none { it.id == R.id.retryBtn && it.isShown })
    }

    @Test
    fun aFailedRefreshKeepsTheListAndItsNextPageFollowsIt() {
        await { shownTitles(Category.latest).isNotEmpty() }
        val list = list(Category.latest)
        val firstPageCount = list.adapter!!.itemCount
        val asked = server.requests.size

        server.failNext("/feeds", 500)
        // Reselecting the feed tab refreshes from offset 0, and that refresh gets the queued 500.
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.action_feed
        await { server.requests.drop(asked).any { it.startsWith("GET /feeds?") && "offset=0" in it } }
        await {
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            // Wherever retry shows, whether after the failed refresh or on the footer, it is
            // tapped until the list grows by a page.
            descendants(list).firstOrNull { it.id == R.id.retryBtn && it.isShown }?.performClick()
            list.adapter!!.itemCount > firstPageCount + 50
        }
        // A request at offset 60 after the failure shows the app kept counting from the rows it
        // showed.
        assertTrue(server.requests.drop(asked).any { it.startsWith("GET /feeds?") && "offset=60" in it && it.endsWith("sort=") })
        // The rows shown were followed by the next page, not by the first page again (its banner a second time).
        assertEquals(1, (0 until list.adapter!!.itemCount).count { list.adapter!!.getItemViewType(it) == R.layout.large_banner_pager })
    }

    @Test
    fun aFailedFirstPageShowsRetryAndRetryLoads() {
        // The start asks the latest page and the next tab's (bitcoin) page; both fail.
        server.failNext("/feeds", 500)
        server.failNext("/feeds", 500)
        // Reading activity here starts the app only after both failures are queued.
        activity
        // requireView throws until latest's fragment has a view, and runCatching makes that a wait
        // round.
        await { runCatching { page(Category.latest).requireView() }.isSuccess }
        // something_went_wrong is the error layout that holds the retry button.
        val retry = page(Category.latest).requireView().findViewById<View>(R.id.something_went_wrong)
        await { retry.isShown }

        retry.findViewById<View>(R.id.retry).performClick()
        await { shownTitles(Category.latest).isNotEmpty() }
        assertEquals(titles("").first(), shownTitles(Category.latest).first())
        // After the reload, the error layout is hidden.
        assertTrue(!retry.isShown)
    }

    @Test
    fun reselectingTheFeedItemScrollsToTheTopAndReloads() {
        await { shownTitles(Category.latest).isNotEmpty() }
        val list = list(Category.latest)
        list.scrollToPosition(30)
        // A first visible row past 20 shows the scroll took effect before the tab is reselected.
        await { (list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() > 20 }
        val requestsBefore = server.requests.size

        activity.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.action_feed
        // Reselecting scrolls back to position 0, and a new offset-0 request follows.
        await { (list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() == 0 }
        await { server.requests.drop(requestsBefore).any { it.startsWith("GET /feeds?") && "offset=0" in it } }
    }

    @Test
    fun tappingAnArticleOpensTheArticleScreenWithIt() {
        await { shownTitles(Category.latest).isNotEmpty() }
        val item = descendants(list(Category.latest)).filterIsInstance<FeedItemView>().first()
        val title = item.binding.title.text.toString()

        item.performClick()
        // The click's start is only recorded on the activity's shadow, and the test reads it from
        // there.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(ArticleDetailActivity::class.java.name, intent.component!!.className)
        // The tapped row travels as ArticleNav.ListItem under "bundle_key" inside the "data"
        // bundle.
        val nav = intent.getBundleExtra("data")!!.getParcelable<ArticleNav>("bundle_key") as ArticleNav.ListItem
        assertEquals(title, nav.item.feed.title)
    }

    @Test
    fun aSecondStartShowsTheTopOfTheFeedAgain() {
        val first = Robolectric.buildActivity(MainActivity::class.java).setup()
        await { shownTitles(Category.latest, first.get()).isNotEmpty() }
        val top = shownTitles(Category.latest, first.get())
        // Destroys only the first activity; the process and its state stay for the second start.
        first.pause().stop().destroy()
        // Only requests after this point belong to the second start.
        val asked = server.requests.size

        // The app opened again in the same process: each category starts at its first page, banners first.
        val second = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        await { shownTitles(Category.latest, second).isNotEmpty() }
        assertEquals(top, shownTitles(Category.latest, second))
        assertEquals(R.layout.large_banner_pager, list(Category.latest, second).adapter!!.getItemViewType(0))
        for (sort in listOf("", "bitcoin")) {
            // endsWith("sort=") matches only latest's requests, since bitcoin's end with
            // sort=bitcoin.
            await { server.requests.drop(asked).any { it.startsWith("GET /feeds?") && it.endsWith("sort=$sort") } }
            // After the restart, the first request for each category starts at offset 0, so no
            // earlier paging position is reused.
            assertTrue(server.requests.drop(asked).first { it.startsWith("GET /feeds?") && it.endsWith("sort=$sort") }.contains("offset=0&"))
        }
    }

    /** The titles the backend lists for a category's page ("" = latest). */
    private fun titles(sort: String, offset: Int = 0): List<String> {
        // A limit of 60 matches the app's page size, seen in its second request at offset=60.
        val body = URL("${server.baseUrl}feeds?sort=$sort&offset=$offset&limit=60").readText()
        return Json.parseToJsonElement(body).jsonObject["regular_listing"]!!.jsonArray
            .map { it.jsonObject["title"]!!.jsonPrimitive.content }
    }


    /**
     * Each FeedFragment carries its Category under "feed_category"; first throws while that page
     * doesn't exist yet.
     */
    private fun page(category: Category, main: MainActivity = activity): FeedFragment = main.fragments()
        .filterIsInstance<FeedFragment>().first { it.requireArguments().getSerializable("feed_category") == category }

    private fun list(category: Category, main: MainActivity = activity): RecyclerView = page(category, main).requireView().findViewById(R.id.rcv)

    /** The titles of the article rows on screen, top to bottom. */
    private fun shownTitles(category: Category, main: MainActivity = activity): List<String> =
        descendants(list(category, main)).filterIsInstance<FeedItemView>().filter { it.isShown }
            .map { it.binding.title.text.toString() }

    /**
     * allViews yields the view itself and every descendant, collected here into a list.
     */
    private fun descendants(view: View): List<View> = view.allViews.toList()

    /**
     * Works like CoinDetailTest's await: a 10 s default, the request log in the failure message,
     * and exceptions counted as not done.
     */
    private fun await(timeoutMs: Long = 10_000, done: () -> Boolean) =
        com.selrerio.android.await(timeoutMs, { "timed out; requests: ${server.requests}" }) { runCatching(done).getOrDefault(false) }
}
