package com.selrerio.android.view.pelveto

import androidx.fragment.app.Fragment
import base.SingleFragmentActivity

class PelveToActivity : SingleFragmentActivity() {
    /**
     * Each call returns a new fragment, so no instance is reused.
     */
    override fun createFragment(): Fragment {
        return PelveToFragment()
    }
}
