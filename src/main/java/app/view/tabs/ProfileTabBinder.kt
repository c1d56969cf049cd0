package app.view.tabs

import android.widget.TextView
import com.selrerio.android.R
import com.selrerio.android.view.home.HomeFragment
import com.selrerio.android.view.nftCollectionProfile.NftCollectionProfileFragment
import com.selrerio.android.view.nftCollectionProfile.NftCollectionProfilePagerAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Shared callback object: each constructor stores the pair of values
 * that one of the implemented callbacks below works on.
 */
class ProfileTabBinder : TabLayoutMediator.TabConfigurationStrategy {
    // The datatransport/Firebase parts R8 merged in (two constructors, `d`, `e`) are library code: taken out; the nav part had no method.
    /**
     * These hold whichever pair a constructor received. Each callback casts them back, so calling
     * a callback on an instance built by another constructor throws ClassCastException.
     */
    val owner: Any
    val adapter: Any

    constructor(owner: HomeFragment, adapter: HomePagerAdapter) {
        this.owner = owner
        this.adapter = adapter
    }

    constructor(owner: NftCollectionProfileFragment, adapter: NftCollectionProfilePagerAdapter) {
        this.owner = owner
        this.adapter = adapter
    }

    override fun onConfigureTab(tab: TabLayout.Tab, i: Int) {
        val fragment = owner as NftCollectionProfileFragment
        val pagerAdapter = adapter as NftCollectionProfilePagerAdapter
        // The root of custom_tab must be a TextView, or the cast below throws.
        val view = fragment.layoutInflater.inflate(R.layout.custom_tab, null)
        val textView = view as TextView
        // Only position 0 has a label. Any other position throws, so this fits a single-tab pager
        // only.
        when (i) {
            0 -> textView.text = fragment.getString(R.string.rarity)
            else -> throw IllegalStateException()
        }
        // Setting the custom view also applies it to the tab's view.
        tab.customView = view
    }
}
