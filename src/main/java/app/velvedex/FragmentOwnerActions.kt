/*
 * Forwards adapter row actions to the hosting fragment: owner-address clicks go to the fragment's
 * view model, and URLs open in a custom tab from its activity.
 */
package app.velvedex

import com.selrerio.android.util.IABNav
import com.selrerio.android.view.velveDex.VelveDexFragment
import app.common.openCustomTab

class FragmentOwnerActions constructor(private val fragment: VelveDexFragment): VelveDexAdapter.OwnerActionListener {
    override fun onOwnerClick(address: String) {
        fragment.viewModel.onOwnerClick(address)
    }

    override fun openUrl(url: String) {
        fragment.requireActivity().openCustomTab(IABNav(url = url))
    }
}
