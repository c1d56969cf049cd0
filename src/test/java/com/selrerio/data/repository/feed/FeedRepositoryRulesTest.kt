/*
 * Builds the feed repository from the DataModule and NetworkModule providers, joined as the app's
 * graph joins them, against a BackendServer. It checks paging offsets, banner placement, the
 * stored pages and behaviour after a server error. page calls getFeedList synchronously for one
 * category. items unwraps a success, so a failed result there throws a ClassCastException. JUnit
 * makes a new instance for each test, and with it a new server and repository; stop shuts that
 * server down afterwards.
 */
package com.selrerio.data.repository.feed

import app.network.AppDataStore.dataStore
import com.selrerio.android.App
import com.selrerio.backend.BackendServer
import com.selrerio.data.di.DataModule
import com.selrerio.data.di.NetworkModule
import com.selrerio.model.Category
import com.selrerio.model.FeedType
import data.network.NetworkUtils
import feed.FeedRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import result.Result2

/** The feed's paging, banners and stored pages, as DataModule joins the repository, against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class FeedRepositoryRulesTest {
    private val app = RuntimeEnvironment.getApplication() as App
    /**
     * Started as the instance is built, before the repository reads its baseUrl below.
     */
    private val backend = BackendServer().start()
    private val repository: FeedRepository = run {
        val scope = DataModule.provideScope()
        val user = DataModule.provideLocalUserDataSource(scope, DataModule.providePreferenceStore(app.dataStore, scope))
        val networkUtils = NetworkUtils(app)
        val client = NetworkModule.provideOkHttpClient(app, user, networkUtils)
        val api = DataModule.provideFeedApi(NetworkModule.provideRetrofit(backend.baseUrl, client, DataModule.provideJson()))
        // The remote source, the token delegate and the user store share one scope from
        // provideScope.
        DataModule.provideFeedRepository(
            DataModule.provideRemoteFeedDataSource(
                api, NetworkModule.provideCallResultHandler(), NetworkModule.provideErrorMapper(networkUtils), scope,
                DataModule.provideTokenDelegate(scope, user),
            ),
            DataModule.provideLocalFeedDataSource(),
        )
    }

    @After
    fun stop() = backend.stop()

    private fun page(category: Category, refresh: Boolean = false) =
        runBlocking { repository.getFeedList(refresh, null, null, 0, true, category) }

    private fun items(result: Result2<List<FeedType>>) = (result as Result2.Success).data

    @Test
    fun eachCategoryPagesOnByItsOwnOffsetAndRefreshStartsOver() {
        // Trace: bitcoin asks offset 0. latest keeps its own offset, so it also asks 0, with an
        // empty sort. bitcoin again asks 60, one page of 60 on. The refresh sends bitcoin back to
        // 0.
        page(Category.bitcoin)
        page(Category.latest)
        page(Category.bitcoin)
        page(Category.bitcoin, refresh = true)
        assertEquals(
            listOf("offset=0&limit=60&filter=&sort=bitcoin", "offset=0&limit=60&filter=&sort=",
                "offset=60&limit=60&filter=&sort=bitcoin", "offset=0&limit=60&filter=&sort=bitcoin"),
            backend.requests.map { it.substringAfter("GET /feeds?tag=&") },
        )
    }

    @Test
    fun aFirstPageHasTheLargeBannerFirstAndTheSmallBannerBeforeTheFourthArticle() {
        // On a first page, index 0 is the large banner with three entries. drop(1).take(5) covers
        // indices 1 to 5 and puts the small banner at index 4, after three articles; it holds two
        // entries.
        val first = items(page(Category.NFTs))
        assertTrue(first[0] is FeedType.LargeBanner)
        assertEquals(3, (first[0] as FeedType.LargeBanner).list.size)
        assertEquals(listOf(false, false, false, true, false), first.drop(1).take(5).map { it is FeedType.SmallBanner })
        assertEquals(2, (first[4] as FeedType.SmallBanner).list.size)

        // Later pages carry no banners: no large one, and an empty small one (the feed drops it).
        val second = items(page(Category.NFTs))
        assertTrue(second.none { it is FeedType.LargeBanner })
        // The second page still has a SmallBanner at index 3, but its list is empty.
        assertEquals(emptyList<Any>(), (second[3] as FeedType.SmallBanner).list)
    }

    @Test
    fun pagesAreStoredPerCategoryMergedOnAndReplacedOnRefresh() {
        // Reads the current stored list once, keyed by the category's string form.
        val stored = { runBlocking { repository.observeFeedTypes(Category.gaming.toString()).first() } }
        val first = items(page(Category.gaming))
        // Only articles are compared, so banners in either list do not affect the check.
        assertEquals(first.filterIsInstance<FeedType.Item>(), stored().filterIsInstance<FeedType.Item>())
        val second = items(page(Category.gaming))
        assertEquals((first + second).filterIsInstance<FeedType.Item>(), stored().filterIsInstance<FeedType.Item>())

        // After the refresh the store must hold just the first page again, not the two pages
        // merged.
        page(Category.gaming, refresh = true)
        assertEquals(first.filterIsInstance<FeedType.Item>(), stored().filterIsInstance<FeedType.Item>())
        // Pages stored for gaming must not show up under another category.
        assertEquals(emptyList<FeedType>(), runBlocking { repository.observeFeedTypes(Category.policy.toString()).first() })
    }

    @Test
    fun aServerErrorKeepsTheOffsetAndTheStoredPages() {
        val first = items(page(Category.policy))
        // failNext makes only the next /feeds request answer 503, so the call after the error
        // succeeds.
        backend.failNext("/feeds", 503)
        assertTrue(page(Category.policy) is Result2.Error)
        val second = items(page(Category.policy))
        // The failed call still asks offset 60, and the retry asks 60 again: the offset moves on
        // only after a success.
        assertEquals(listOf("offset=0", "offset=60", "offset=60"), backend.requests.map { it.substringAfter("tag=&").substringBefore('&') })
        val stored = runBlocking { repository.observeFeedTypes(Category.policy.toString()).first() }
        assertEquals((first + second).filterIsInstance<FeedType.Item>(), stored.filterIsInstance<FeedType.Item>())
    }
}
