package com.selrerio.android.view.article

import android.widget.TextView
import androidx.core.view.allViews
import androidx.recyclerview.widget.RecyclerView
import app.widget.FeedItemView
import com.selrerio.android.AppBackend
import com.selrerio.android.R
import com.selrerio.android.await
import com.selrerio.android.util.ArticleNav
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** An article from the feed: its reader page with title, publisher row and Follow, tags and related news. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ArticleScreenTest {
    @get:Rule
    val backend = AppBackend()
    private val requests get() = backend.server.requests

    @Test
    fun anArticleOpensWithItsReaderPageTagsRelatedNewsAndAWorkingFollow() {
        signOut()
        val main = startHome()
        val title = main.feedRows()[1].title
        val (article, list) = openReaderPage(main, title)
        val feed = (article.intent.getBundleExtra("data")!!.getParcelable<ArticleNav>("bundle_key") as ArticleNav.ListItem).item.feed

        // The loaded article opens at its title; the publisher row, asked by its slug, offers Follow.
        await { (list.findViewHolderForAdapterPosition(0)?.itemView as? TextView)?.text == title }
        val follow = { article.findViewById<TextView>(R.id.followBtn) }
        await { follow().isShown && follow().text == "Follow" }
        assertTrue(requests.contains("GET /publisher-by-slug?slug=${feed.publisher.publisher}"))

        // Signed out, Follow asks to sign in; signed in, it follows and unfollows.
        follow().performClick()
        await { article.signInSheetShown() }
        signIn(article)
        follow().performClick()
        await { follow().text == "Following" && requests.any { it.matches(Regex("POST /publishers/\\d+/follow")) } }
        follow().performClick()
        await { follow().text == "Follow" && requests.any { it.matches(Regex("DELETE /publishers/\\d+/follow")) } }

        // Below the article: its tags, then related news without the article itself.
        val types = (0 until list.adapter!!.itemCount).map { list.adapter!!.getItemViewType(it) }
        list.scrollToPosition(types.indexOf(R.layout.hoz_list))
        await { tags(list) == feed.tags }
        list.scrollToPosition(types.indexOf(R.layout.feed_item) + 3)
        await { related(list).size > 2 }
        assertTrue(title !in related(list))
    }

    private fun tags(list: RecyclerView) = (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }
        .firstOrNull { it.itemViewType == R.layout.hoz_list }?.itemView?.allViews
        ?.filterIsInstance<TextView>()?.filter { it.isShown }?.map { it.text.toString() }?.toList()

    private fun related(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }
        .filterIsInstance<FeedItemView>().map { it.title }
}
