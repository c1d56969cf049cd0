/*
 * Shows one page of a paged list: an item adapter, with a load-more footer added later, sits in a
 * ConcatAdapter and is fed by view-model flows collected while the view is started. Scrolling
 * stores the key of the first visible item in viewModel.lastRefreshTime and forwards it to a pager
 * view model that belongs to the parent fragment. Back requests refresh the list, and logout
 * requests, handled only while resumed, scroll to the top before refreshing.
 */
package com.selrerio.android.view.miteVel.page

import dagger.hilt.android.AndroidEntryPoint
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selrerio.android.R
import com.selrerio.android.databinding.ListViewBinding
import com.selrerio.android.extension.handleLoadMore
import com.selrerio.android.extension.scrollToTop
import com.selrerio.android.view.miteVel.MiteVelPagerViewModel
import com.bumptech.glide.Glide
import app.widget.ImageDialogFragment
import app.component.GlobalEvents
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import androidx.fragment.app.Fragment
import app.miteVel.MiteVelAdapter
import app.miteVel.MiteVelClickListener
import app.miteVel.MiteVelSkeletonFragment
import app.adapter.LoadMoreAdapter
import analytics.TrackerHolder
import com.selrerio.android.util.viewBinding

@AndroidEntryPoint(Fragment::class)
class MiteVelFragment : Hilt_MiteVelFragment(R.layout.list_view) {

    private val viewModel by viewModels<MiteVelViewModel>()
    private val binding by viewBinding(ListViewBinding::bind)

    /**
     * Glide is bound to this fragment's lifecycle, and clicks go through MiteVelClickListener to
     * the view model.
     */
    private val itemAdapter by lazy { MiteVelAdapter(Glide.with(this), MiteVelClickListener(viewModel)) }
    private val footerAdapter by lazy { LoadMoreAdapter(viewModel) }
    /**
     * With isolateViewTypes false, child adapters share view type ids, so the item and footer
     * adapters must not reuse an id for different layouts. Only the item adapter is added at
     * first; the footer is added later.
     */
    private val concatAdapter by lazy {
        ConcatAdapter(
            ConcatAdapter.Config.Builder().setIsolateViewTypes(false)
                .setStableIdMode(ConcatAdapter.Config.StableIdMode.NO_STABLE_IDS).build(),
            itemAdapter
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the parent fragment so sibling pages share one instance; requireParentFragment
        // throws if there is no parent.
        val pagerViewModel by viewModels<MiteVelPagerViewModel>(ownerProducer = ::requireParentFragment)
        val list = binding.list
        childFragmentManager.beginTransaction().replace(R.id.loadingContainer, MiteVelSkeletonFragment())
            .commit()

        list.handleLoadMore(viewModel)

        list.binding.rcv.apply {
            adapter = concatAdapter
        }
        // The cast needs the RecyclerView's layout manager to be a LinearLayoutManager, or it
        // throws ClassCastException.
        val linearLayoutManager = list.binding.rcv.layoutManager as LinearLayoutManager
        list.binding.rcv.addOnScrollListener(object: RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Remember the time of the first visible item and pass it on to the pager
                val position = linearLayoutManager.findFirstVisibleItemPosition()
                // findFirstVisibleItemPosition gives -1 when nothing is shown, and footer
                // positions are past the items. For example, with 20 items the footer is at 20,
                // which is outside 0..19, so the previous time is kept but still forwarded.
                if (position in viewModel.items.indices) {
                    viewModel.lastRefreshTime = viewModel.items[position].key
                }
                viewModel.pagerViewModel?.updateTimeRange(viewModel.lastRefreshTime)
            }
        })
        // Set after the listener is registered; the listener's safe call skips the update while
        // this is still null.
        viewModel.pagerViewModel = pagerViewModel

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.refreshingFlow.collectLatest {
                list.setRefreshState(it)
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.loadStateFlow.collectLatest {
                list.setLoadState(it)
                footerAdapter.setLoadState(it)
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.miteVelData.collectLatest {
                itemAdapter.submitList(it) {
                    // The footer is added once, after the first non-empty list is committed, and
                    // is never removed here, so an empty result shows no footer.
                    if (it.isNotEmpty()) {
                        if (!concatAdapter.adapters.contains(footerAdapter)) concatAdapter.addAdapter(footerAdapter)
                    }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.scrollToTopFlow.collectLatest {
                list.binding.rcv.scrollToPosition(0)
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            GlobalEvents.backRequests.collectLatest {
                viewModel.pagerViewModel?.setRefreshing(false)
                viewModel.refresh()
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.openImageEvent.collectLatest { token ->
                ImageDialogFragment.newInstance(token).show(childFragmentManager, null)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // onFragmentActive runs again each time the view reaches RESUMED.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.onFragmentActive()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                GlobalEvents.logoutRequests.collectLatest {
                    refreshAndScrollToTop()
                }
            }
        }

    }

    private fun refreshAndScrollToTop() {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            val list = binding.list.binding.rcv
            // Scrolls first, then waits 300 ms before stopping the pager's refresh state and
            // reloading. The tracked event name is the category title followed by "Refreshed".
            list.scrollToTop()
            delay(300L)
            viewModel.pagerViewModel?.setRefreshing(false)
            viewModel.refresh()
            TrackerHolder.tracker?.trackEvent("${getString(viewModel.category.titleRes)}Refreshed")
        }
    }

    companion object
}
