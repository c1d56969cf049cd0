package com.selrerio.android.view.article

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.core.view.allViews
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.network.AppDataStore.dataStore
import app.widget.FeedItemView
import com.google.firebase.Firebase
import com.google.firebase.auth.auth
import com.selrerio.android.MainActivity
import com.selrerio.android.await
import com.selrerio.android.idleFor
import com.selrerio.android.view.articledetail.ArticleDetailActivity
import com.selrerio.android.view.articledetail.warp.ArticleDetailWarpFragment
import com.selrerio.android.view.login.LoginBSFragment
import data.network.PreferenceKeys
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu

// What the article, bookmark, share and publisher screen tests do as a user: open screens, tap texts and row menus, sign in.

/** The screen [from] started last, created and shown as a device shows it. */
fun <T : Activity> started(from: Activity, screen: Class<T>): T {
    var intent: Intent? = null
    await(message = { "$from started no screen" }) { intent = shadowOf(from).nextStartedActivity; intent != null }
    assertEquals(screen.name, intent!!.component!!.className)
    return Robolectric.buildActivity(screen, intent).setup().get()
}

/** The shown text view that reads [text]. */
fun Activity.shown(text: String): TextView =
    window.decorView.allViews.filterIsInstance<TextView>().first { it.isShown && it.text.toString() == text }

fun Activity.feedRows(): List<FeedItemView> = window.decorView.allViews.filterIsInstance<FeedItemView>().filter { it.isShown }.toList()

val FeedItemView.title get() = binding.title.text.toString()

/** Picks [option] (R.string.bookmark, share ...) from the row's "more" menu. */
fun FeedItemView.pick(option: Int) {
    binding.trailingIcon.performClick()
    ShadowPopupMenu.getLatestPopupMenu().menu.performIdentifierAction(option, 0)
}

fun FragmentActivity.fragments(): List<Fragment> {
    fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
    return all(supportFragmentManager)
}

fun FragmentActivity.signInSheetShown() = fragments().any { it is LoginBSFragment }

fun signOut() {
    Firebase.auth.signOut()
    idleFor(300)
}

/** Signs in through the sign-in stand-in and waits until the app has stored the user's token. */
fun signIn(activity: Activity) {
    Firebase.auth.signInWithEmailLink("reader@mail.example", "https://app.example/__/auth/links?mode=signIn&oobCode=1")
    await { runBlocking { activity.dataStore.data.first()[PreferenceKeys.token] } != null }
    idleFor(300)
}

/** MainActivity with the feed shown (on a phone-sized screen, as the tests configure). */
fun startHome(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { main ->
    await(10_000) { main.feedRows().size > 3 }
}

/** Taps the feed row [title] and opens the article's reader page ("Similar"); returns the screen and the page's list. */
fun openReaderPage(main: MainActivity, title: String): Pair<ArticleDetailActivity, RecyclerView> {
    main.feedRows().first { it.title == title }.performClick()
    val article = started(main, ArticleDetailActivity::class.java)
    article.shown("Article")
    await { runCatching { article.shown("Similar").performClick() }.isSuccess }
    var list: RecyclerView? = null
    await { list = article.fragments().filterIsInstance<ArticleDetailWarpFragment>().firstOrNull()?.takeIf { it.view != null }?.binding?.list?.binding?.rcv; list != null }
    return article to list!!
}
