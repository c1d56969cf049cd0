/*
 * Supplies the login ViewPager2 with pages built on demand from a map of position to factory. It
 * wires each new page so that its two actions move the pager. getItemCount is the size of the map,
 * so the keys need to run from 0 to size minus 1. A position with no key makes createFragment
 * throw IndexOutOfBoundsException.
 */
package app.auth.signin

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.selrerio.android.view.login.LoginBSFragment
import com.selrerio.android.view.login.LoginBSWithFirebaseFragment

class LoginPagerAdapter(
    private val fragmentFactories: Map<Int, () -> LoginBSWithFirebaseFragment>,
    private val fragment: LoginBSFragment,
    fragmentManager: FragmentManager,
    lifeCycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifeCycle) {

    override fun createFragment(position: Int): Fragment {
        // Every call builds a new fragment and sets its listener before the adapter returns it.
        return fragmentFactories[position]?.invoke()?.apply {
            listener = PageSwitchCallback(fragment)
        } ?: throw IndexOutOfBoundsException()
    }

    override fun getItemCount(): Int = fragmentFactories.size

    private class PageSwitchCallback(
        private val fragment: LoginBSFragment
    ) : LoginBSFragment.Listener {
        /**
         * These fixed indices must match the keys in fragmentFactories: 0 is the sign-up page, 1
         * the log-in page.
         */
        override fun onFirstAction() {
            fragment.binding.vPager.setCurrentItem(0, true)
        }

        override fun onSecondAction() {
            fragment.binding.vPager.setCurrentItem(1, true)
        }
    }
}
