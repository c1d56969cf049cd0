/*
 * Shows a market coin list: when the view is created it puts a skeleton placeholder in the loading
 * container, connects the header to the view model, and collects view model flows to open coin
 * detail, mirror the sort state and hide the header after an empty completed load. Global events
 * also reload the list: a page-title change becomes the search query and triggers a refresh, and a
 * logout request, collected only while resumed, scrolls to the top and then refreshes after a
 * short pause.
 */
package com.selrerio.android.view.markets

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.selrerio.android.R
import com.selrerio.android.databinding.MarketChildBinding
import com.selrerio.android.util.launchAndCollectIn
import com.selrerio.android.util.launchAndRepeatCollectIn
import androidx.lifecycle.Lifecycle
import com.selrerio.android.extension.scrollToTop
import com.selrerio.android.view.coinDetail.CoinDetailActivity
import app.common.BundleSerializer
import app.common.LoadState
import app.component.GlobalEvents
import app.util.hide
import app.util.show
import com.selrerio.android.util.viewBinding
import kotlinx.coroutines.delay
import app.markets.MarketChildSkeletonFragment
import com.selrerio.android.view.BaseLoadMoreFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseLoadMoreFragment::class)
class MarketChildFragment : Hilt_MarketChildFragment(R.layout.market_child) {
    private val binding by viewBinding(MarketChildBinding::bind)
    /**
     * The getter reads through binding on each access, so it is only usable while the fragment's
     * view exists.
     */
    override val listView get() = binding.list.list
    val viewModel by viewModels<MarketChildViewModel>()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Using replace leaves a single skeleton in the container even when the view is created
        // again.
        childFragmentManager.commit { replace(R.id.loadingContainer, MarketChildSkeletonFragment()) }
        binding.coinListingHeader.setCallback(viewModel)

        viewModel.navFlow.launchAndCollectIn(viewLifecycleOwner) { coinIdentifier ->
            requireActivity().startActivity(Intent(requireActivity(), CoinDetailActivity::class.java).apply {
                // A null identifier still starts the detail activity, just without the "data"
                // extra.
                coinIdentifier?.let { putExtra("data", BundleSerializer(0).serialize(coinIdentifier)) }
            })
        }
        viewModel.sortStateFlow.launchAndCollectIn(viewLifecycleOwner) { (sortOption, sortingColumn) ->
            binding.coinListingHeader.updateUiState(sortOption, sortingColumn)
        }
        viewModel.loadStateFlow.launchAndCollectIn(viewLifecycleOwner) { loadState ->
            // the header is switched by whether a completed load came back empty
            if (loadState is LoadState.Finished.Complete && loadState.isEmpty) {
                binding.coinListingHeader.hide()
            } else {
                binding.coinListingHeader.show()
            }
        }

        // Collection runs only while the view is at least resumed, so an off-screen page neither
        // scrolls nor reloads.
        GlobalEvents.logoutRequests.launchAndRepeatCollectIn(viewLifecycleOwner, Lifecycle.State.RESUMED) {
            scrollToTop()
        }

        GlobalEvents.currentPageTitle.launchAndCollectIn(viewLifecycleOwner) { searchText->
            //forcefully refresh view model
            viewModel.apply {
                searchQuery = searchText
                refresh()
            }
        }

    }

    private fun scrollToTop() {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            val recyclerView = binding.list.list.binding.rcv
            recyclerView.scrollToTop()
            // The 300 ms pause lets the scroll begin before the refresh reloads the list.
            delay(300)
            viewModel.refresh()
        }
    }
}
