package com.selrerio.android.view.coinDetail.info.tag

import androidx.fragment.app.Fragment
import common.SingleFragmentActivity

class CoinInfoTagActivity : SingleFragmentActivity() {
    /**
     * Each call builds a new CoinInfoTagFragment, which supplies all of this screen's UI.
     */
    override fun createFragment(): Fragment = CoinInfoTagFragment()
}
