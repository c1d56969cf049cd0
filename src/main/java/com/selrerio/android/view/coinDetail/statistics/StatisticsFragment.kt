/*
 * Shows coin statistics in a RecyclerView. The fragment binds the recycler_view layout and
 * attaches an adapter that receives the view model as its callback. It then replaces the adapter's
 * list with each value from the view model's statistics flow, with collection tied to the view
 * lifecycle owner.
 */
package com.selrerio.android.view.coinDetail.statistics

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.selrerio.android.R
import app.databinding.RecyclerViewBinding
import com.selrerio.android.util.launchAndCollectIn
import com.selrerio.android.util.viewBinding
import statistics.view.StatisticsItemAdapter
import statistics.view.StatisticsItemDecoration
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class StatisticsFragment : Hilt_StatisticsFragment(R.layout.recycler_view) {

  private val binding by viewBinding(RecyclerViewBinding::bind)
  private val viewModel: StatisticsViewModel by viewModels()
  /**
   * Lazy, so the adapter and its view-model callback are created on first use in onViewCreated.
   */
  private val adapter by lazy { StatisticsItemAdapter(viewModel) }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.recyclerView.apply {
      adapter = this@StatisticsFragment.adapter
      // With a null animator, RecyclerView runs no item animations when submitted lists replace
      // rows.
      itemAnimator = null
      addItemDecoration(StatisticsItemDecoration(this@StatisticsFragment))
    }
    // Using viewLifecycleOwner keeps collection bound to the view's lifetime rather than the
    // fragment's.
    viewModel.statistics.launchAndCollectIn(viewLifecycleOwner) {
      adapter.submitList(it)
    }
  }
}
