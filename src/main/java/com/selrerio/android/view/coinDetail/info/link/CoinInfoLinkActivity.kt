/*
 * Hosts the coin link screen by giving the base activity a CoinInfoLinkFragment.
 */
package com.selrerio.android.view.coinDetail.info.link

import androidx.fragment.app.Fragment
import app.coininfo.ui.CoinInfoLinkActivityBase

class CoinInfoLinkActivity : CoinInfoLinkActivityBase() {
    override fun createFragment(): Fragment {
        return CoinInfoLinkFragment()
    }
}
