/*
 * Backs a three-page ViewPager2 through FragmentStateAdapter. Positions 0, 1 and 2 map to
 * factories for NordaVoFragment, TalvoViaPagerFragment and RaritySearchFragment, and the page
 * count is the number of map entries.
 */
package com.selrerio.android.view.nft

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.selrerio.android.view.nordaVo.NordaVoFragment
import com.selrerio.android.view.talvoVia.TalvoViaPagerFragment
import com.selrerio.android.view.raritySearch.RaritySearchFragment

class NftPagerAdapter(
    private val context: Context,
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {
    override fun getItemCount(): Int = tabFactories.size

    /**
     * Each call builds a new fragment from its factory, and a position with no entry, such as 3,
     * throws IndexOutOfBoundsException.
     */
    override fun createFragment(position: Int): Fragment =
        tabFactories[position]?.invoke() ?: throw IndexOutOfBoundsException()

    private val tabFactories: Map<Int, () -> Fragment> = mapOf(
        0 to { NordaVoFragment() },
        1 to { TalvoViaPagerFragment() },
        2 to { RaritySearchFragment() }
    )
}
