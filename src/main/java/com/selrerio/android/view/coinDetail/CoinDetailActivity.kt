package com.selrerio.android.view.coinDetail

import androidx.fragment.app.Fragment
import common.SingleFragmentActivity

class CoinDetailActivity : SingleFragmentActivity() {
  /**
   * Each call returns a new CoinDetailFragment instance.
   */
  override fun createFragment(): Fragment {
    return CoinDetailFragment()
  }
}
