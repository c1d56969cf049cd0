/*
 * Builds the two pages of a coin's pager, statistics at position 0 and info at position 1, and
 * passes the coin to each through its arguments bundle. The page count comes from the factory map,
 * but the titles live in a separate list, so the two must be kept in step.
 */
package com.selrerio.android.view.coinDetail

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.common.BundleSerializer
import com.selrerio.android.R
import com.selrerio.android.view.coinDetail.info.CoinInfoFragment
import com.selrerio.android.view.coinDetail.statistics.StatisticsFragment
import com.selrerio.model.Coin

class CoinDetailPagerAdapter(
  val context: Context,
  manager: FragmentManager,
  lifecycle: Lifecycle,
  coin: Coin
) : FragmentStateAdapter(manager, lifecycle) {

  /**
   * Each lambda returns a new fragment on every call, as FragmentStateAdapter expects of
   * createFragment.
   */
  private val tabFactories: Map<Int, () -> Fragment> = mapOf(
    0 to {
      StatisticsFragment::class.java.newInstance().apply {
        arguments = BundleSerializer<Coin>(0).toBundle(coin)
      }
    },
    1 to {
      CoinInfoFragment::class.java.newInstance().apply {
        arguments = BundleSerializer<Coin>(0).toBundle(coin)
      }
    }
  )

  /** Tab titles, by position. */
  val tabs = listOf(context.getString(R.string.statistics), context.getString(R.string.info))

  override fun getItemCount() = tabFactories.size

  override fun createFragment(position: Int): Fragment {
    // A position with no factory throws.
    return tabFactories[position]?.invoke() ?: throw IndexOutOfBoundsException()
  }
}
