/*
 * Starts MainActivity with a launch intent and checks two things: the bottom navigation lists five
 * tabs in a fixed order, and selecting each tab moves the ViewPager2 to the page with the same
 * index.
 */
package com.selrerio.android

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** MainActivity as the launcher starts it: the home screen with its five tabs, each opening its page. */
@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    @get:Rule
    val backend = AppBackend()

    @Test
    fun launcherShowsHomeWithFiveTabsAndEachOpensItsPage() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()

        val nav = activity.findViewById<BottomNavigationView>(R.id.bottom_nav)
        val pager = activity.findViewById<ViewPager2>(R.id.view_pager)
        val tabs = listOf(R.id.action_feed, R.id.action_live_news, R.id.action_markets, R.id.action_nft, R.id.action_profile)
        assertEquals(tabs, (0 until nav.menu.size()).map { nav.menu.getItem(it).itemId })
        assertEquals(0, pager.currentItem)

        // The tabs are walked from last to first because the pager starts on page 0. That way
        // every selection changes the page, and the first tab, checked last, covers the way back.
        for ((page, tab) in tabs.withIndex().reversed()) {
            nav.selectedItemId = tab
            ShadowLooper.idleMainLooper()
            assertEquals(page, pager.currentItem)
        }
    }
}
