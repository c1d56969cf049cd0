/*
 * ViewPager2 callback for the NFT screen. On each page selection it moves the fragment's tab strip
 * to the new position. Then, only when the view model's stored page index differs from that
 * position, it records the new index and logs a sub-tab selection event.
 */
package app.nft

import androidx.viewpager2.widget.ViewPager2
import analytics.ConfigHolder
import app.util2.AnalyticsParams
import com.selrerio.android.view.nft.NftFragment

class NftPageChangeListener(private val fragment: NftFragment) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        fragment.binding.tab.updateSelectedTab(position)
        val viewModel = fragment.viewModel
        // Comparing first keeps a repeat selection of the stored page from logging twice, while
        // the tab strip is updated either way.
        if (viewModel.pageIndex != position) {
            viewModel.pageIndex = position
            // Report the selected sub tab of the NFT screen
            when (position) {
                // Positions 0 to 2 each send a fixed pair of names. Any other position updates the
                // index but logs nothing, and a null analytics holder skips logging entirely.
                0 -> ConfigHolder.analytics?.logEvent(
                    "subtab_select",
                    AnalyticsParams.build(
                        "Overview", "subTab", "NFT", "tabName",
                        "subtab_name", "Overview", "tab_name", "NFT"
                    )
                )
                1 -> ConfigHolder.analytics?.logEvent(
                    "subtab_select",
                    AnalyticsParams.build(
                        "Upcoming Projects", "subTab", "NFT", "tabName",
                        "subtab_name", "Upcoming Projects", "tab_name", "NFT"
                    )
                )
                2 -> ConfigHolder.analytics?.logEvent(
                    "subtab_select",
                    AnalyticsParams.build(
                        "Rarity", "subTab", "NFT", "tabName",
                        "subtab_name", "Rarity", "tab_name", "NFT"
                    )
                )
            }
        }
    }
}
