package com.selrerio.android.view.giveaway

import android.app.Activity
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.allViews
import com.selrerio.android.AppBackend
import com.selrerio.android.R
import com.selrerio.android.await
import com.selrerio.android.view.giveaway.detail.GiveawayDetailActivity
import com.selrerio.android.view.giveaway.info.GiveawayTermsActivity
import com.selrerio.android.view.giveaway.participation.GiveawayParticipationActivity
import com.selrerio.android.view.login.LoginBSFragment
import com.selrerio.android.view.personalize.PersonalizeActivity
import com.selrerio.android.view.profile.cardOf
import com.selrerio.android.view.profile.click
import com.selrerio.android.view.profile.next
import com.selrerio.android.view.profile.openProfile
import com.selrerio.android.view.profile.texts
import androidx.fragment.app.FragmentActivity
import app.network.AppDataStore.dataStore
import data.network.PreferenceKeys
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.robolectric.android.controller.ActivityController
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import android.os.Looper.getMainLooper

/** Giveaways from the profile tab: an upcoming one's countdown, then joining a live one, its conditions and terms. */
@RunWith(RobolectricTestRunner::class)
class GiveawayTest {
    @get:Rule
    val backend = AppBackend()

    @Test
    fun detailCountsDownAndJoinSendsTheConditions() {
        val main = openProfile()
        // A detail whose load failed shows the error with Retry until the giveaway has loaded; Retry loads it.
        backend.server.failNext("/nft/giveaways/7004", 500)
        val failed = detail(main, "Moon Birds Mint Pass").get()
        await { failed.texts().contains(failed.getString(R.string.something_went_wrong)) && failed.allButtons().any { it.text == "Retry" } }
        assertFalse(failed.texts().contains("Moon Birds Mint Pass"))
        failed.click("Retry")
        await { failed.texts().any { it.startsWith("Complete every step below") } && failed.allButtons().none { it.text == "Retry" } }
        // An upcoming giveaway's detail counts down to its start (5 days off: 4 days and the hours, minutes, seconds left).
        val upcoming = detail(main, "Polygon Pals Free Mint").get()
        val countdown = { upcoming.allButtons().first { it.text.startsWith("Starts in") }.text.toString() }
        await { upcoming.allButtons().any { it.text.startsWith("Starts in 4 days 23:") } }
        val first = countdown()
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertNotEquals(first, countdown())

        // Signed out, Join on a live one asks to sign in (its detail turned first: built again from its saved state).
        val live = detail(main, "Win a Ledger Wallet").recreate().get()
        await { live.allButtons().any { it.text == "Participate" && it.isEnabled } }
        live.click("Participate")
        var sheet: LoginBSFragment? = null
        await { sheet = live.supportFragmentManager.fragments.firstOrNull { it is LoginBSFragment } as LoginBSFragment?; sheet?.dialog?.isShowing == true }
        // Signed in there, the sheet closes and Join opens the conditions.
        sheet!!.dialog!!.window!!.decorView.click(live.getString(R.string.continue_with_twitter))
        await { live.supportFragmentManager.fragments.none { it is LoginBSFragment } }
        next(live, PersonalizeActivity::class.java)
        // (Robolectric resumes every screen built, so the screens under it offered the categories too.)
        while (shadowOf(live).nextStartedActivity != null) Unit
        await { runBlocking { live.dataStore.data.first()[PreferenceKeys.token] } != null }
        live.click("Participate")
        val join = Robolectric.buildActivity(GiveawayParticipationActivity::class.java,
            next(live, GiveawayParticipationActivity::class.java)).setup().get()
        await { join.window.decorView.allViews.filterIsInstance<EditText>().count() == 2 }
        join.click("Follow")
        assertTrue(shadowOf(join).nextStartedActivity.dataString!!.contains("twitter.example"))
        // The terms link under the conditions opens the terms.
        val terms = join.findViewById<TextView>(R.id.termTv)
        (terms.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java).single().onClick(terms) }
        next(join, GiveawayTermsActivity::class.java)
        // One of the two texts left empty: the backend's refusal is shown and nothing is joined.
        val inputs = join.window.decorView.allViews.filterIsInstance<EditText>().toList()
        inputs[0].setText("0x5aAeb6053F3E94C9b9A09f33669435E7Ef1BeAed")
        join.click("Join")
        await { ShadowToast.getTextOfLatestToast()?.contains("Discord username is required") == true }
        inputs[1].setText("ann#1234")
        join.click("Join")
        await(message = { "${backend.server.requests}" }) { backend.server.requests.count { it.startsWith("POST /nft/giveaways/7003/participate") } == 2 }
        await { ShadowToast.getTextOfLatestToast() == join.getString(R.string.nft_giveaway_participation_join_success) }
        // The toolbar's back arrow closes the conditions.
        join.window.decorView.allViews.filterIsInstance<Toolbar>().first().allViews.filterIsInstance<ImageButton>().first().performClick()
        assertTrue(join.isFinishing)

        // Back on the list the card shows it joined.
        val again = openProfile()
        assertEquals("Participated", cardOf(again, "Win a Ledger Wallet").findViewById<TextView>(R.id.actionTv).text.toString())
    }

    private fun detail(main: FragmentActivity, title: String): ActivityController<GiveawayDetailActivity> {
        cardOf(main, title).findViewById<View>(R.id.shareContainer).performClick()
        return Robolectric.buildActivity(GiveawayDetailActivity::class.java, next(main, GiveawayDetailActivity::class.java)).setup()
    }

    private fun Activity.allButtons() = window.decorView.allViews.filterIsInstance<android.widget.Button>().filter { it.isShown }
}
