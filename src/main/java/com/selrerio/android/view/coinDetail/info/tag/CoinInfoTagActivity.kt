/*
 * Supplies a new CoinInfoTagFragment from createFragment as this screen's content, with Hilt
 * injection enabled on the activity.
 */
package com.selrerio.android.view.coinDetail.info.tag

import androidx.fragment.app.Fragment
import app.component.SingleFragmentActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(SingleFragmentActivity::class)
class CoinInfoTagActivity : Hilt_CoinInfoTagActivity() {
    override fun createFragment(): Fragment = CoinInfoTagFragment()
}
