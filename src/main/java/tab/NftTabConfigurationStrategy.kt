/*
 * TabLayoutMediator calls onConfigureTab once for each page and sets that tab's title from a fixed
 * list of three string resources, read through the fragment.
 */
package tab

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.selrerio.android.R
import com.selrerio.android.view.nft.NftFragment
import com.selrerio.android.view.nft.NftPagerAdapter

/**
 * Titles the NFT tab's pages, in NftPagerAdapter's order: overview, upcoming projects, rarity.
 */
class NftTabConfigurationStrategy(
    private val fragment: NftFragment,
    private val adapter: NftPagerAdapter
) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // A position of three or more throws IndexOutOfBoundsException, so the adapter must report
        // at most three pages.
        tab.text = fragment.getString(
            listOf(R.string.nft_overview, R.string.nft_upcoming, R.string.nft_rarity)[position]
        )
    }
}
