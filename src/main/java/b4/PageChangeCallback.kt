package b4

import androidx.viewpager2.widget.ViewPager2
import com.selrerio.android.view.nftCollectionProfile.NftCollectionProfileFragment

/**
 * Keeps the collection profile's tab bar on the page the pager shows.
 */
class PageChangeCallback(private val fragment: NftCollectionProfileFragment) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        val tabs = fragment.binding.tabLayout
        tabs.selectTab(tabs.getTabAt(position))
    }
}
