/*
 * Terms screen: Hilt injection is enabled by the annotation, and createFragment returns a new
 * GiveawayTermsFragment.
 */
package com.selrerio.android.view.giveaway.info

import androidx.fragment.app.Fragment
import app.component.SingleFragmentActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(SingleFragmentActivity::class)
class GiveawayTermsActivity : Hilt_GiveawayTermsActivity() {
    override fun createFragment(): Fragment = GiveawayTermsFragment()
}
