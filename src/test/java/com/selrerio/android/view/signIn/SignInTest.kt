/*
 * Drives the profile tab's sign-in sheet through each way it offers. The terms and privacy spans
 * open in-app browser pages, Google and Facebook end in a failure toast, and Twitter signs in and
 * leads to personalisation. The e-mail flow rejects bad addresses, shows a confirmation, and
 * completes when MainActivity is opened on a sign-in link. openSheet taps Log in and waits until
 * the bottom sheet's dialog shows its buttons, then returns the dialog's root view for click to
 * search. The steps share one MainActivity and the single Firebase.auth instance, so the Twitter
 * user is signed out before the e-mail part to bring Log in back.
 */
package com.selrerio.android.view.signIn

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.allViews
import androidx.recyclerview.widget.RecyclerView
import app.common.BundleSerializer
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.Firebase
import com.google.firebase.auth.auth
import com.selrerio.android.AppBackend
import com.selrerio.android.MainActivity
import com.selrerio.android.R
import com.selrerio.android.await
import com.selrerio.android.util.IABNav
import com.selrerio.android.view.contactUs.IABActivity
import com.selrerio.android.view.login.LoginBSFragment
import com.selrerio.android.view.personalize.PersonalizeActivity
import com.selrerio.android.view.profile.click
import com.selrerio.android.view.profile.next
import com.selrerio.android.view.profile.openProfile
import com.selrerio.android.view.profile.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The sign-in sheet from the profile tab's Log in: e-mail link, Google, Twitter, Facebook, terms and privacy. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    @get:Rule
    val backend = AppBackend()

    @Test
    fun eachWayRunsToItsResultAndTheEmailLinkSignsIn() {
        val main = openProfile()
        var sheet = openSheet(main)

        // Terms and privacy open their pages.
        val agreement = sheet.allViews.filterIsInstance<TextView>().first { it.text.startsWith("By continuing") }
        // zip pairs the clickable spans, in the order getSpans returns them, with terms then
        // privacy. It stops at the shorter list, so an extra span goes unchecked.
        for ((span, page) in (agreement.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }.zip(listOf("/terms", "/privacy"))) {
            span.onClick(agreement)
            // The in-app browser's address comes from the first entry BundleSerializer wrote into
            // the started intent's data bundle.
            val nav = next(main, IABActivity::class.java).getBundleExtra("data")!!.get(BundleSerializer.key(0)) as IABNav
            assertEquals("https://portal.example$page", nav.url)
        }

        // Google's and Facebook's pages answer with a failure and a cancel here: the sheet says so and nobody is signed in.
        sheet.click(main.getString(R.string.continue_with_google))
        // The provider page is answered by hand. Google gets RESULT_OK with an empty intent, which
        // must still end in the failed-login toast.
        shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent())
        await { ShadowToast.getTextOfLatestToast() == main.getString(R.string.login_failed) }
        // Clears the Google toast so the Facebook wait cannot pass on it.
        ShadowToast.reset()
        sheet.click(main.getString(R.string.continue_with_facebook))
        shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        await { ShadowToast.getTextOfLatestToast() == main.getString(R.string.login_failed) }
        // Neither failure may leave a signed-in user in the shared auth instance.
        assertNull(Firebase.auth.currentUser)

        // Twitter signs in, the sheet closes and the categories to follow are offered.
        sheet.click(main.getString(R.string.continue_with_twitter))
        // The auth stub names a provider user after its provider id, so the profile showing that
        // id proves the Twitter sign-in reached the screen.
        await { main.supportFragmentManager.fragments.none { it is LoginBSFragment } && main.texts().contains("twitter.com") }
        next(main, PersonalizeActivity::class.java)
        // Signing out brings the Log in text back, which openSheet needs for the e-mail part.
        Firebase.auth.signOut()
        await { main.texts().contains(main.getString(R.string.login)) }

        // E-mail: an empty and a bad address are refused, a good one gets the link, which signs in.
        sheet = openSheet(main)
        sheet.click(main.getString(R.string.continue_with_email))
        // next gives the intent EmailSignInActivity was started with. The activity is built from
        // that intent so its views can be driven directly.
        val email = Robolectric.buildActivity(EmailSignInActivity::class.java, next(main, EmailSignInActivity::class.java)).setup().get()
        val input = email.findViewById<EditText>(R.id.email_input)
        assertEquals(0, email.findViewById<RecyclerView>(R.id.email_suffix_list).adapter!!.itemCount)
        // An empty address and one whose domain has no dot must both give the invalid-format
        // toast. The reset before each makes each await see its own toast.
        for (bad in listOf("", "ann@mail")) {
            ShadowToast.reset()
            input.setText(bad)
            email.findViewById<TextView>(R.id.next_button).performClick()
            await { ShadowToast.getTextOfLatestToast() == email.getString(R.string.email_format_invalid) }
        }
        input.setText("ann@mail.example")
        email.findViewById<TextView>(R.id.next_button).performClick()
        var confirm: CharSequence? = null
        // The confirmation appears only after the send, so it is polled for by its wording across
        // the whole window.
        await { confirm = email.window.decorView.allViews.filterIsInstance<TextView>().map { it.text }.firstOrNull { it.contains("we emailed") }; confirm != null }
        // The first span of any kind is taken to start the address, which runs to the end of the
        // confirmation text.
        assertEquals("ann@mail.example", (confirm as Spanned).let { it.subSequence(it.getSpanStart(it.getSpans(0, it.length, Any::class.java).first()), it.length).toString() })

        // A fresh MainActivity gets a view intent with mode=signIn and an oobCode, which the auth
        // stub's isSignInWithEmailLink accepts. The stub's signInWithEmailLink also needs a
        // non-blank e-mail and names the user after the part before the @, which the last check
        // looks for.
        val link = Robolectric.buildActivity(MainActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/__/auth/links?mode=signIn&oobCode=abc"))).setup().get()
        link.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.action_profile
        await { link.texts().contains("ann") && !link.texts().contains(link.getString(R.string.login)) }
    }

    private fun openSheet(main: MainActivity): android.view.View {
        main.click(main.getString(R.string.login))
        var sheet: BottomSheetDialogFragment? = null
        // The fragment is looked up again on each poll because it is added after the click; the
        // nullable cast allows for it not being there yet.
        await { sheet = main.supportFragmentManager.fragments.firstOrNull { it is LoginBSFragment } as BottomSheetDialogFragment?; sheet?.dialog?.isShowing == true }
        val root = sheet!!.dialog!!.window!!.decorView
        // A showing dialog is not enough: the wait goes on until the e-mail button is visible, so
        // click can find it.
        await { root.allViews.any { it is TextView && it.isShown && it.text.toString() == main.getString(R.string.continue_with_email) } }
        return root
    }
}
