/*
 * Opens an article's publisher page and one of its tag pages, using the article tests' helpers, at
 * a fixed screen size. It signs out, opens the second home feed row in the reader, reads the
 * publisher's name beside Follow, and taps the avatar. Follow and unfollow are checked both on
 * screen and by matching the backend's request log, whose entries read as method then path. The
 * tag page is opened from the same article afterwards.
 */
package com.selrerio.android.view.publisher

import android.widget.TextView
import androidx.core.view.allViews
import com.selrerio.android.AppBackend
import com.selrerio.android.R
import com.selrerio.android.await
import com.selrerio.android.util.ArticleNav
import com.selrerio.android.view.article.feedRows
import com.selrerio.android.view.article.openReaderPage
import com.selrerio.android.view.article.signIn
import com.selrerio.android.view.article.signInSheetShown
import com.selrerio.android.view.article.signOut
import com.selrerio.android.view.article.shown
import com.selrerio.android.view.article.startHome
import com.selrerio.android.view.article.started
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The publisher page from an article's publisher row and the tag page from its tag: header, feed, follow. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class PublisherPageTest {
    @get:Rule
    val backend = AppBackend()
    /**
     * A getter, so each read sees the log as it stands at that moment.
     */
    private val requests get() = backend.server.requests

    @Test
    fun thePublisherRowAndATagOpenTheirPagesAndFollowFlipsOnceSignedIn() {
        signOut()
        val main = startHome()
        val (article, list) = openReaderPage(main, main.feedRows()[1].binding.title.text.toString())
        await { article.findViewById<TextView>(R.id.followBtn)?.isShown == true }
        // The name is the first text beside the Follow button that is not "Follow" itself.
        val name = (article.findViewById<TextView>(R.id.followBtn).parent as android.view.View).allViews
            .filterIsInstance<TextView>().map { it.text.toString() }.first { it != "Follow" }

        article.findViewById<android.view.View>(R.id.article_publisher_avatar).performClick()
        val page = started(article, PublisherDetailActivity::class.java)
        // The page counts as loaded only when it shows the name and more than two feed rows.
        await { page.findViewById<TextView>(R.id.nameTv).text == name && page.feedRows().size > 2 }
        assertTrue(page.feedRows().all { it.binding.subtitle.text.startsWith(name) })

        // Signed out, Follow asks to sign in; once signed in the page asks the publisher again (by slug) and follows.
        await { runCatching { page.shown("Follow") }.isSuccess }
        page.shown("Follow").performClick()
        await { page.signInSheetShown() }
        val slug = (article.intent.getBundleExtra("data")!!.getParcelable<ArticleNav>("bundle_key") as ArticleNav.ListItem).item.feed.publisher.publisher
        // The count before sign-in lets the refetch show up as an increase, even if the page
        // already asked once.
        val asked = requests.count { it == "GET /publisher-by-slug?slug=$slug" }
        signIn(page)
        await { requests.count { it == "GET /publisher-by-slug?slug=$slug" } > asked }
        page.shown("Follow").performClick()
        // The numeric id is not known here, so any number is accepted.
        await { runCatching { page.shown("Following") }.isSuccess && requests.any { it.matches(Regex("POST /publishers/\\d+/follow")) } }
        page.shown("Following").performClick()
        await { runCatching { page.shown("Follow") }.isSuccess && requests.any { it.matches(Regex("DELETE /publishers/\\d+/follow")) } }
        // Following and unfollowing leave the header name unchanged.
        assertEquals(name, page.findViewById<TextView>(R.id.nameTv).text)

        // A tag of the article opens its page: the tag as title and the articles tagged with it.
        list.scrollToPosition((0 until list.adapter!!.itemCount).first { list.adapter!!.getItemViewType(it) == R.layout.hoz_list })
        var tag: TextView? = null
        // A tag is any shown TextView whose view holder has that view type.
        await { tag = list.allViews.filterIsInstance<TextView>().firstOrNull { it.isShown && list.findContainingViewHolder(it)?.itemViewType == R.layout.hoz_list }; tag != null }
        val text = tag!!.text.toString()
        tag!!.performClick()
        // The tag page is started from the article screen, not from the publisher page.
        val tagPage = started(article, PublisherDetailActivity::class.java)
        // The title is the tag with its first character upper-cased, so a tag "defi" is titled
        // "Defi".
        await { tagPage.findViewById<TextView>(R.id.nameTv).text == text.replaceFirstChar { it.uppercase() } && tagPage.feedRows().size > 2 }
        // The raw tag text must appear in a feeds query, followed by another parameter.
        assertTrue(requests.toString(), requests.any { "feeds?tag=$text&" in it })
    }
}
