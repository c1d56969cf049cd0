package com.selrerio.android


import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** MainActivity as the launcher starts it: the home screen with its five tabs. */
@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    @Test
    fun launcherShowsHomeWithFiveTabsAndSwitchesPages() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()

        val nav = activity.findViewById<BottomNavigationView>(R.id.bottom_nav)
        val pager = activity.findViewById<ViewPager2>(R.id.view_pager)
        assertEquals(
            listOf(R.id.action_feed, R.id.action_live_news, R.id.action_markets, R.id.action_nft, R.id.action_profile),
            (0 until nav.menu.size()).map { nav.menu.getItem(it).itemId }
        )
        assertEquals(0, pager.currentItem)

        nav.selectedItemId = R.id.action_markets
        ShadowLooper.idleMainLooper()
        assertEquals(2, pager.currentItem)
    }
}
