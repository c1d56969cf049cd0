package com.selrerio.android.view.profile

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.view.allViews
import androidx.recyclerview.widget.RecyclerView
import app.common.BundleSerializer
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.selrerio.android.AppBackend
import com.selrerio.android.MainActivity
import com.selrerio.android.R
import com.selrerio.android.await
import com.selrerio.android.util.IABNav
import com.selrerio.android.view.contactUs.IABActivity
import com.selrerio.android.view.giveaway.detail.GiveawayDetailActivity
import com.selrerio.android.view.login.LoginBSFragment
import com.selrerio.android.view.setting.SettingActivity
import com.selrerio.android.view.share.ShareActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The profile tab as a signed-out user reaches it: its rows, the Follow us links and the giveaway cards. */
@RunWith(RobolectricTestRunner::class)
class ProfileTabTest {
    @get:Rule
    val backend = AppBackend()

    @Test
    fun rowsFollowLinksAndGiveawayCardsOpenWhatTheyName() {
        val main = openProfile()
        await { main.texts().any { it.startsWith("Ends in") } }
        // Live ones end in 3 to 5 days, upcoming ones start in 1 to 5 (stubs/backend/data/giveaways.json).
        val days = main.texts().filter { it.startsWith("Ends in") || it.startsWith("Starts in") }
        assertTrue(days.toString(), days.isNotEmpty() && days.all { Regex("\\w+ in [1-5] days?").matches(it) })

        for ((label, url) in listOf("Twitter" to "microblog.example", "Instagram" to "photos.example",
            "YouTube" to "video.example", "Facebook" to "social.example", "Discord" to "chat.example")) {
            main.click(label)
            val nav = next(main, IABActivity::class.java).getBundleExtra("data")!!.get(BundleSerializer.key(0)) as IABNav
            assertTrue("$label opened ${nav.url}", nav.url.contains(url))
        }
        main.click("Settings")
        next(main, SettingActivity::class.java)
        main.click("Feedback")
        assertTrue((next(main, IABActivity::class.java).getBundleExtra("data")!!.get(BundleSerializer.key(0)) as IABNav).url.contains("feedback"))
        main.click("Refer a friend")
        next(main, ShareActivity::class.java)
        // Signed out, Bookmarks asks to sign in first.
        main.click("Bookmarks")
        await { main.supportFragmentManager.fragments.any { it is LoginBSFragment } }
        assertEquals(null, shadowOf(main).nextStartedActivity)

        // A live card: Participate opens its detail, Share the share sheet.
        main.click("Participate")
        assertTrue(next(main, GiveawayDetailActivity::class.java).hasExtra("data"))
        main.click("Share")
        next(main, ShareActivity::class.java)
        // One starting within a day, and an ended one with its winners' link.
        assertEquals("Starting soon", cardOf(main, "Solar Samurai Genesis Spots").findViewById<TextView>(R.id.dayTv).text.toString())
        assertEquals("Results", cardOf(main, "1 ETH Community Giveaway").findViewById<TextView>(R.id.actionTv).text.toString())
    }
}

fun openProfile(): MainActivity {
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    main.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.action_profile
    await { main.texts().contains("Follow us") }
    return main
}

fun Activity.texts() = window.decorView.allViews.filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }.toList()

/** Taps the first shown view with [text], through the nearest clickable view that holds it. */
fun Activity.click(text: String) = window.decorView.click(text)

fun View.click(text: String) {
    var view: View? = null
    await(message = { "no '$text' in ${allViews.filterIsInstance<TextView>().map { it.text }.toList()}" }) {
        view = allViews.filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.toString() == text }
        view != null
    }
    while (!view!!.isClickable) view = view!!.parent as View
    view!!.performClick()
}

/** The giveaway card titled [title] on the profile tab, scrolled into view. */
fun cardOf(main: Activity, title: String): View {
    val list = main.window.decorView.allViews.filterIsInstance<RecyclerView>().first { it.id == R.id.rcv }
    var position = 0
    var card: View? = null
    await(message = { "no card $title in ${main.texts()}" }) {
        card = list.allViews.filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.toString() == title }
        if (card == null && list.adapter!!.itemCount > 0) list.scrollToPosition(position++ % list.adapter!!.itemCount)
        card != null
    }
    while (card!!.parent !== list) card = card!!.parent as View
    return card!!
}

/** The next screen started from [from], which must be a [screen]. */
fun next(from: Activity, screen: Class<out Activity>): Intent {
    var intent: Intent? = null
    await(message = { "$screen not started" }) { intent = shadowOf(from).nextStartedActivity; intent != null }
    assertEquals(screen.name, intent!!.component!!.className)
    return intent!!
}
