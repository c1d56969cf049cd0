package com.selrerio.android.view.giveaway.info

import androidx.fragment.app.Fragment
import base.BaseFragmentActivity

class GiveawayTermsActivity : BaseFragmentActivity() {
    /**
     * Hosts only the terms screen and builds a new fragment per call.
     */
    override fun createFragment(): Fragment = GiveawayTermsFragment()
}
