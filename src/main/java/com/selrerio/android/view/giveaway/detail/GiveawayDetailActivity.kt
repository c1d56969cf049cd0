/*
 * Gives the giveaway detail screen its content by returning a new GiveawayDetailFragment from
 * createFragment.
 */
package com.selrerio.android.view.giveaway.detail

import androidx.fragment.app.Fragment
import app.giveaway.hilt.GiveawayDetailHiltActivity

class GiveawayDetailActivity : GiveawayDetailHiltActivity() {

    override fun createFragment(): Fragment = GiveawayDetailFragment()
}
