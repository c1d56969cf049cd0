package com.selrerio.android.view.bookmark

import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.selrerio.android.AppBackend
import com.selrerio.android.R
import com.selrerio.android.await
import com.selrerio.android.view.article.feedRows
import com.selrerio.android.view.article.fragments
import com.selrerio.android.view.article.pick
import com.selrerio.android.view.article.shown
import com.selrerio.android.view.article.signIn
import com.selrerio.android.view.article.signInSheetShown
import com.selrerio.android.view.article.signOut
import com.selrerio.android.view.article.startHome
import com.selrerio.android.view.article.started
import com.selrerio.android.view.article.title
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Bookmarks from the feed rows' menu, listed under Profile -> Bookmarks, and taken back from the row or the list. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class BookmarksTest {
    @get:Rule
    val backend = AppBackend()
    private val requests get() = backend.server.requests

    @Test
    fun bookmarkedArticlesAreListedUnderProfileAndUnbookmarkingRemovesThem() {
        signOut()
        val main = startHome()
        val titles = main.feedRows().drop(1).take(3).map { it.title }
        fun row(title: String) = main.feedRows().first { it.title == title }

        // Signed out, Bookmark asks to sign in and sends nothing.
        row(titles[0]).pick(R.string.bookmark)
        await { main.signInSheetShown() }
        main.fragments().filterIsInstance<DialogFragment>().forEach { it.dismiss() }
        assertTrue(requests.none { "bookmarks" in it })

        signIn(main)
        titles.forEach { row(it).pick(R.string.bookmark) }
        await { requests.count { it == "POST /bookmarks" } == 3 && row(titles[2]).binding.bookmarkIcon.isShown }
        // The row's menu takes a bookmark back.
        row(titles[2]).pick(R.string.bookmark)
        await { requests.count { it.startsWith("DELETE /bookmarks/") } == 1 && !row(titles[2]).binding.bookmarkIcon.isShown }

        main.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.action_profile
        await { runCatching { main.shown("Bookmarks") }.isSuccess }
        main.shown("Bookmarks").performClick()
        val bookmarks = started(main, BookmarkActivity::class.java)
        // The list is the backend's (asked for the signed-in user), with this session's changes.
        await { bookmarks.feedRows().map { it.title }.toSet() == titles.take(2).toSet() && requests.any { it.startsWith("GET /bookmarks?") } }

        // The list's own row menu unbookmarks, and the row goes.
        bookmarks.feedRows().first { it.title == titles[0] }.pick(R.string.bookmark)
        await { bookmarks.feedRows().map { it.title } == listOf(titles[1]) && requests.count { it.startsWith("DELETE /bookmarks/") } == 2 }
    }
}
