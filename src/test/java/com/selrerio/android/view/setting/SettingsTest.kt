/*
 * Walks the settings screen as reached from the profile tab. It first signs in through the login
 * sheet's continue button, then opens settings and checks the contact link, the log-out
 * confirmation (cancel first, then confirm) and dark mode. Robolectric only records started
 * intents, so each screen under test is built from the intent the previous one started. Both the
 * data store and the default night mode outlive a single test in the process, so both are reset
 * afterwards.
 */
package com.selrerio.android.view.setting

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.datastore.preferences.core.edit
import app.common.BundleSerializer
import app.network.AppDataStore.dataStore
import com.google.firebase.Firebase
import com.google.firebase.auth.auth
import com.selrerio.android.AppBackend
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
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** Settings from the profile tab: contact us, log out of a signed-in account, dark mode. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @get:Rule
    val backend = AppBackend()

    @After
    fun reset() {
        runBlocking { RuntimeEnvironment.getApplication().dataStore.edit { it.clear() } }
        // The default night mode is static, so a mode left at dark would carry into later tests.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }

    @Test
    fun contactLogOutAndDarkModeThatStays() {
        val main = openProfile()
        main.click(main.getString(R.string.login))
        var sheet: LoginBSFragment? = null
        // The sheet only counts as open once its dialog is showing.
        await { sheet = main.supportFragmentManager.fragments.firstOrNull { it is LoginBSFragment } as LoginBSFragment?; sheet?.dialog?.isShowing == true }
        // The sheet's button sits in the dialog's own window, not in the main screen's views.
        sheet!!.dialog!!.window!!.decorView.click(main.getString(R.string.continue_with_twitter))
        // The account text appearing on the profile tab marks a completed sign-in.
        await { main.texts().contains("twitter.com") }
        // Sign-in starts the personalize screen. That intent is taken off the queue here,
        // otherwise the next call would get it instead of settings.
        next(main, PersonalizeActivity::class.java)
        main.click(main.getString(R.string.settings))
        // Settings is built by hand from the intent the profile tab started.
        val settings = Robolectric.buildActivity(SettingActivity::class.java, next(main, SettingActivity::class.java)).setup().get()
        await { settings.texts().contains("twitter.com") }
        // Prod builds offer no tracking switches.
        assertFalse(settings.findViewById<View>(R.id.trackSwitch).isShown)

        settings.click(settings.getString(R.string.setting_contact_us))
        // The link is read from the first serialized slot of the data bundle.
        val nav = next(settings, IABActivity::class.java).getBundleExtra("data")!!.get(BundleSerializer.key(0)) as IABNav
        assertEquals("https://www.app.example/contact", nav.url)

        // Log out asks first; cancel keeps the user, confirm signs out and the profile offers Log in again.
        settings.click(settings.getString(R.string.log_out))
        var dialog: AlertDialog? = null
        await { dialog = ShadowDialog.getLatestDialog() as AlertDialog?; dialog?.isShowing == true }
        dialog!!.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // Cancel must close the dialog and leave the user signed in.
        await { !dialog!!.isShowing }
        assertTrue(Firebase.auth.currentUser != null)
        settings.click(settings.getString(R.string.log_out))
        // The !== check waits for a new dialog rather than the one just dismissed.
        await { ShadowDialog.getLatestDialog() !== dialog && ShadowDialog.getLatestDialog().isShowing }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Both screens must update: the profile tab shows Log in again and settings shows sign up.
        await { Firebase.auth.currentUser == null && main.texts().contains(main.getString(R.string.login)) && settings.texts().contains(settings.getString(R.string.sign_up)) }

        // Dark applies to the app (AppCompat recreates its screens, as it would the earlier tests' ones still held:
        // those go first) and the screen opened again shows it chosen.
        System.gc()
        settings.click(settings.getString(R.string.dark))
        // Waits for the process-wide mode to become dark before opening settings again.
        await { AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES }
        // A fresh settings screen, built with no intent, must reflect the mode chosen earlier.
        val again = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        // Only the chosen option has a background, so dark has one and light has none.
        await { again.findViewById<View>(R.id.darkTv).background != null && again.findViewById<View>(R.id.lightTv).background == null }
    }
}
