/*
 * Drives an article end to end against the backend that AppBackend serves on port 8080, in two
 * tests: one opens a feed row's reader page and checks its title, Follow, tags and related news;
 * the other opens an article link whose first load fails. Both read state only through views and
 * the backend's request log. The helpers from ArticleTestSupport run in a fixed order: sign out,
 * start home, open the reader page, then sign in where a step needs it.
 */
package com.selrerio.android.view.article

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.core.view.allViews
import androidx.recyclerview.widget.RecyclerView
import app.widget.FeedItemView
import com.selrerio.android.AppBackend
import com.selrerio.android.MainActivity
import com.selrerio.android.R
import com.selrerio.android.await
import com.selrerio.android.util.ArticleNav
import com.selrerio.android.view.articledetail.ArticleDetailActivity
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
import org.robolectric.annotation.Config

/** An article from the feed: its reader page with title, publisher row and Follow, tags and related news. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ArticleScreenTest {
    @get:Rule
    val backend = AppBackend()
    /**
     * Each log entry reads "METHOD /path?query", so checks match it with contains, startsWith or a
     * regex.
     */
    private val requests get() = backend.server.requests

    @Test
    fun anArticleOpensWithItsReaderPageTagsRelatedNewsAndAWorkingFollow() {
        // Signing out first makes the first Follow tap open the sign-in sheet instead of
        // following.
        signOut()
        val main = startHome()
        val title = main.feedRows()[1].title
        val (article, list) = openReaderPage(main, title)
        // The started screen's intent carries the tapped row as ArticleNav.ListItem, and its feed
        // gives the expected publisher slug and tags.
        val feed = (article.intent.getBundleExtra("data")!!.getParcelable<ArticleNav>("bundle_key") as ArticleNav.ListItem).item.feed

        // The loaded article opens at its title; the publisher row, asked by its slug, offers Follow.
        await { (list.findViewHolderForAdapterPosition(0)?.itemView as? TextView)?.text == title }
        // A lambda, so each wait looks the button up again instead of holding one view.
        val follow = { article.findViewById<TextView>(R.id.followBtn) }
        await { follow().isShown && follow().text == "Follow" }
        assertTrue(requests.contains("GET /publisher-by-slug?slug=${feed.publisher.publisher}"))

        // Signed out, Follow asks to sign in; signed in, it follows and unfollows.
        follow().performClick()
        await { article.signInSheetShown() }
        signIn(article)
        follow().performClick()
        // The test doesn't know the publisher id, so the regex accepts any digits in the path.
        await { follow().text == "Following" && requests.any { it.matches(Regex("POST /publishers/\\d+/follow")) } }
        follow().performClick()
        await { follow().text == "Follow" && requests.any { it.matches(Regex("DELETE /publishers/\\d+/follow")) } }

        // Below the article: its tags, then related news without the article itself.
        val types = (0 until list.adapter!!.itemCount).map { list.adapter!!.getItemViewType(it) }
        list.scrollToPosition(types.indexOf(R.layout.hoz_list))
        await { tags(list) == feed.tags }
        // Three rows past the first related one, so that several related rows are laid out for
        // related() to read.
        list.scrollToPosition(types.indexOf(R.layout.feed_item) + 3)
        await { related(list).size > 2 }
        assertTrue(title !in related(list))
    }

    @Test
    fun anArticleLinkThatFailsToLoadShowsRetryAndRetryLoadsIt() {
        // The first latest article, read straight from the backend, supplies the slug for the link
        // and the title expected at the end.
        val feeds = Json.parseToJsonElement(URL("${backend.server.baseUrl}feeds?sort=&offset=0&limit=60").readText())
        val article = feeds.jsonObject["regular_listing"]!!.jsonArray[0].jsonObject
        // Only the first /feed-by-slug call fails, so the retry's call, the second, succeeds.
        backend.server.failNext("/feed-by-slug", 500)
        // The link's last path segment is the slug, taken from share_url after its last slash;
        // MainActivity must hand it on to ArticleDetailActivity.
        val main = Robolectric.buildActivity(MainActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/read/" + article["share_url"]!!.jsonPrimitive.content.substringAfterLast("/")))).setup().get()
        val screen = started(main, ArticleDetailActivity::class.java)
        val retry = { screen.window.decorView.allViews.firstOrNull { it.id == R.id.retry && it.isShown } }
        await { retry() != null && screen.shown(screen.getString(R.string.something_went_wrong)).isShown }

        retry()!!.performClick()
        // A count of two shows the retry asked the backend again.
        await { requests.count { it.startsWith("GET /feed-by-slug") } == 2 && retry() == null }
        // The loaded article: its reader page opens at its title.
        await { runCatching { screen.shown("Similar").performClick() }.isSuccess }
        await { runCatching { screen.shown(article["title"]!!.jsonPrimitive.content) }.isSuccess }
    }

    /**
     * Reads only laid-out children, so the tags row must be scrolled into view first; the result
     * is null while it is off screen.
     */
    private fun tags(list: RecyclerView) = (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }
        .firstOrNull { it.itemViewType == R.layout.hoz_list }?.itemView?.allViews
        ?.filterIsInstance<TextView>()?.filter { it.isShown }?.map { it.text.toString() }?.toList()

    private fun related(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }
        .filterIsInstance<FeedItemView>().map { it.title }
}
