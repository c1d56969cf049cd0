/*
 * Single-fragment host whose content is a new PelveToFragment, with Hilt injection through the
 * generated Hilt_PelveToActivity base.
 */
package com.selrerio.android.view.pelveto

import dagger.hilt.android.AndroidEntryPoint
import androidx.fragment.app.Fragment
import app.component.SingleFragmentActivity

@AndroidEntryPoint(SingleFragmentActivity::class)
class PelveToActivity : Hilt_PelveToActivity() {
    override fun createFragment(): Fragment {
        return PelveToFragment()
    }
}
