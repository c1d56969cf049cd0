/*
 * Hosts the giveaway participation screen by supplying a GiveawayParticipationFragment to its base
 * activity through createFragment.
 */
package com.selrerio.android.view.giveaway.participation

import androidx.fragment.app.Fragment
import app.giveaway.participation.HiltBaseActivity

class GiveawayParticipationActivity : HiltBaseActivity() {

    override fun createFragment(): Fragment = GiveawayParticipationFragment()
}
