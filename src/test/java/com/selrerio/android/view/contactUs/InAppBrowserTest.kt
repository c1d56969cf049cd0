/*
 * Taps the profile's feedback link twice. With no custom-tabs browser installed, the tap must
 * start IABActivity, whose WebView loads the URL. After a browser with a CustomTabsService is
 * registered in the shadow package manager, the same tap must start a VIEW intent aimed at that
 * browser's package. The @After step clears CustomTabPackageCache, so a browser found here doesn't
 * leak into later tests.
 */
package com.selrerio.android.view.contactUs

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.webkit.WebView
import android.widget.TextView
import androidx.core.view.allViews
import app.common.BundleSerializer
import app.common.CustomTabPackageCache
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.selrerio.android.AppBackend
import com.selrerio.android.MainActivity
import com.selrerio.android.R
import com.selrerio.android.await
import com.selrerio.android.util.IABNav
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The in-app browser (openCustomTab), from the profile's feedback link: IABActivity's web view, or a browser's custom tab. */
@RunWith(RobolectricTestRunner::class)
class InAppBrowserTest {
    @get:Rule
    val backend = AppBackend()

    private val app = RuntimeEnvironment.getApplication()

    // The browser found is kept for the process.
    @After
    fun forgetBrowser() {
        CustomTabPackageCache.packageName = null
    }

    @Test
    fun linkOpensTheWebViewWithoutACustomTabsBrowserAndACustomTabWithOne() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.action_profile
        // Lets the profile tab lay out, so the feedback text view exists before nextStarted
        // searches for it.
        ShadowLooper.idleMainLooper()

        val iab = nextStarted(main)
        assertEquals(IABActivity::class.java.name, iab.component!!.className)
        // Silences the deprecation warning of the untyped getParcelable.
        @Suppress("DEPRECATION")
        assertEquals("https://feedback.example/", iab.getBundleExtra("data")!!.getParcelable<IABNav>(BundleSerializer.key(0))!!.url)
        // Builds IABActivity from the recorded intent and reads its WebView's last loaded URL
        // through the shadow.
        val page = Robolectric.buildActivity(IABActivity::class.java, iab).setup()
        assertEquals("https://feedback.example/", shadowOf(page.get().findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        // Tears the page down before the second tap.
        page.pause().stop().destroy()

        val browser = "org.browser.example"
        // A browser that offers custom tabs is installed.
        val packages = shadowOf(app.packageManager)
        val browserActivity = ComponentName(browser, "$browser.Browser")
        // An activity that answers http VIEW intents is what lets the package count as a browser.
        packages.addActivityIfNotPresent(browserActivity)
        packages.addIntentFilterForActivity(browserActivity, IntentFilter(Intent.ACTION_VIEW).apply { addDataScheme("http") })
        val tabs = ComponentName(browser, "$browser.Tabs")
        packages.addServiceIfNotPresent(tabs)
        // Services that answer this action are what the custom-tabs lookup finds; without it the
        // browser would not offer tabs.
        packages.addIntentFilterForService(tabs, IntentFilter("android.support.customtabs.action.CustomTabsService"))
        val tab = nextStarted(main)
        assertEquals(Intent.ACTION_VIEW, tab.action)
        assertEquals(browser, tab.`package`)
        assertEquals(Uri.parse("https://feedback.example/"), tab.data)
    }

    /** Taps the profile's feedback link and returns the activity it starts. */
    private fun nextStarted(main: MainActivity): Intent {
        val feedback = app.getString(R.string.feedback)
        main.window.decorView.allViews.first { it is TextView && it.text.toString() == feedback }.performClick()
        // Peeks first, so the wait doesn't consume the intent; taking it then leaves none queued
        // for the next tap.
        await { shadowOf(app).peekNextStartedActivity() != null }
        return shadowOf(app).nextStartedActivity
    }
}
