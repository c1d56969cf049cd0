/*
 * Supplies a single-tab ViewPager2 adapter whose only page is a RarityFragment. The collection
 * navigation value given to the constructor reaches that fragment through its arguments bundle
 * under the nft_collection_nav key.
 */
package com.selrerio.android.view.nftCollectionProfile

import android.content.Context
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.selrerio.android.util.NftCollectionNav
import com.selrerio.android.view.nftCollectionProfile.page.rarity.RarityFragment

class NftCollectionProfilePagerAdapter(
    private val context: Context,
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val collectionNav: NftCollectionNav
) : FragmentStateAdapter(fragmentManager, lifecycle) {
    override fun getItemCount(): Int = tabFactories.size

    override fun createFragment(position: Int): Fragment =
        tabFactories[position]?.invoke() ?: throw IndexOutOfBoundsException()

    private val tabFactories: Map<Int, () -> RarityFragment> = mapOf(
        0 to {
            // Passing the value as arguments rather than as a constructor parameter lets it
            // survive when the fragment is recreated. bundleOf throws IllegalArgumentException if
            // NftCollectionNav is not a type a Bundle can hold.
            RarityFragment().apply {
                arguments = bundleOf(
                    "nft_collection_nav" to collectionNav
                )
            }
        }
    )
}
