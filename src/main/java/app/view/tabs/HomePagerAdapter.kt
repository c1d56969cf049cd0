/*
 * Supplies home tab pages to ViewPager2 from tabFragments. The page count is its size, and each
 * page comes from invoking the factory stored for that position.
 */
package app.view.tabs

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.selrerio.android.view.home.tabFragments

class HomePagerAdapter(
        manager: FragmentManager,
        lifecycle: Lifecycle) : FragmentStateAdapter(manager, lifecycle) {
    override fun getItemCount() = tabFragments.size

    override fun createFragment(position: Int): Fragment {
        // A missing or null factory for this position throws IndexOutOfBoundsException rather than
        // returning a fragment.
        return tabFragments[position]?.invoke() ?: throw IndexOutOfBoundsException()
    }
}
