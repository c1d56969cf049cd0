/*
 * Hosts the coin detail screen as a single-fragment activity whose only content is a new
 * CoinDetailFragment.
 */
package com.selrerio.android.view.coinDetail

import androidx.fragment.app.Fragment
import app.component.SingleFragmentActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(SingleFragmentActivity::class)
class CoinDetailActivity : Hilt_CoinDetailActivity() {
  override fun createFragment(): Fragment {
    return CoinDetailFragment()
  }
}
