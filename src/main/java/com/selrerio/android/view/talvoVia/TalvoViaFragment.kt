/*
 * Shows a list that loads more items as it scrolls and ties it to TalvoViaViewModel. onViewCreated
 * builds the adapter chain, then starts one coroutine per view model flow: refresh and load state
 * go to the list widget, items go to the adapter, and link, image and scroll events go to the UI.
 * Two further collectors listen to app-wide GlobalEvents only while resumed. A logout request
 * scrolls to the top and refreshes, and a project id either scrolls to its item or is stored in
 * the view model until items exist.
 */
package com.selrerio.android.view.talvoVia

import app.adapter.LoadMoreAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearSmoothScroller
import com.selrerio.android.R
import com.selrerio.android.databinding.ListViewBinding
import com.selrerio.android.extension.handleLoadMore
import com.selrerio.android.extension.scrollToTop
import com.selrerio.android.util.IABNav
import com.selrerio.model.TalvoViaProjectCategory
import com.bumptech.glide.Glide
import app.common.openCustomTab
import app.decoration.TypedSpaceDecoration
import com.selrerio.android.util.viewBinding
import app.widget.ImageDialogFragment
import app.component.GlobalEvents
import com.bumptech.glide.RequestManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import talvovia.ui.AddFooterRunnable
import talvovia.ui.TalvoViaActionListener
import talvovia.ui.TalvoViaSkeletonFragment
import talvovia.ui.UpcomingLayoutManager
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt injects into this fragment through the generated Hilt_TalvoViaFragment base, which is given
 * the list_view layout to inflate.
 */
@AndroidEntryPoint(Fragment::class)
class TalvoViaFragment : Hilt_TalvoViaFragment(R.layout.list_view) {

    /**
     * Bound from the fragment's view, so it is only usable between view creation and view
     * destruction.
     */
    private val binding: ListViewBinding by viewBinding(ListViewBinding::bind)

    /**
     * viewModels() scopes this to the fragment, so it and its pending scroll id survive view
     * recreation.
     */
    val viewModel: TalvoViaViewModel by viewModels()

    private lateinit var talvoViaAdapter: TalvoViaAdapter
    /**
     * Set in onViewCreated; reading this or the other lateinit fields earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var concatAdapter: ConcatAdapter
    /**
     * One instance is reused, and its target position is overwritten for each scroll request.
     */
    private lateinit var smoothScroller: LinearSmoothScroller

    lateinit var footerLoadingAdapter: LoadMoreAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val skeletonFragment = TalvoViaSkeletonFragment()
        // Replacing, not adding: a skeleton restored with the view is swapped out, so only one shows.
        childFragmentManager.beginTransaction().replace(R.id.loadingContainer, skeletonFragment).commit()
        smoothScroller = UpcomingLayoutManager(requireContext())

        talvoViaAdapter =
            TalvoViaAdapter(Glide.with(this) as RequestManager, TalvoViaActionListener(this))


        // Receives the same load state as the list view, from the loadStateFlow collector below.
        footerLoadingAdapter = LoadMoreAdapter(viewModel)

        // With isolation off, view types from the sub-adapters share one namespace, so they must
        // not collide.
        val config = ConcatAdapter.Config.Builder().setIsolateViewTypes(false)
            .setStableIdMode(ConcatAdapter.Config.StableIdMode.NO_STABLE_IDS).build()
        // Only the item adapter is in the concat adapter at this point.
        concatAdapter = ConcatAdapter(config, talvoViaAdapter)
        with(binding.list) {
            handleLoadMore(viewModel)
            with(binding.rcv) {
                adapter = concatAdapter
                addItemDecoration(TypedSpaceDecoration(requireContext(), 1))
                // No item animator, so submitted lists redraw without change animations.
                itemAnimator = null

            }
        }

        val listView = binding.list
        // Each collector suspends while the view is below STARTED, and collectLatest drops
        // handling of a value once a newer one arrives.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.refreshingFlow.collectLatest {
                listView.setRefreshState(it)
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.loadStateFlow.collectLatest {
                listView.setLoadState(it)
                footerLoadingAdapter.setLoadState(it)
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.items.collectLatest {
                talvoViaAdapter.submitList(it, AddFooterRunnable(it, this@TalvoViaFragment))
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.scrollToTopFlow.collectLatest {
                with(listView) {
                    // Jumps straight to the top with no animation, unlike the smooth scroll used
                    // for scroll requests.
                    binding.rcv.scrollToPosition(0)
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.linkEventsFlow.collectLatest {
                requireActivity().openCustomTab(IABNav(url = it))
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.imageEventsFlow.collectLatest {
                ImageDialogFragment.newInstance(it)
                    .show(childFragmentManager, null)
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.scrollRequestsFlow.collectLatest { pos ->
                smoothScroller.targetPosition = pos
                // If the RecyclerView has no layout manager yet, the request is dropped.
                binding.list.binding.rcv.layoutManager?.startSmoothScroll(smoothScroller)
            }
        }

        /**
         * Listen to [GlobalEvents.logoutRequests] while resumed
         *
         * Scroll to the top of the list and reload it
         */
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            // Collection restarts on each resume and is cancelled on pause, so events sent while
            // paused are not seen here.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                GlobalEvents.logoutRequests.collectLatest {
                    // Launched as its own job, so a second logout arriving during the 300 ms pause
                    // does not cancel the first scroll-and-refresh. Pausing does not cancel it
                    // either.
                    viewLifecycleOwner.lifecycleScope.launchWhenStarted { scrollToTopAndReload() }
                }
            }
        }

        /**
         * Listen to [GlobalEvents.durationMillis] (the project id TalvoViaPagerFragment forwards) while resumed
         *
         * Only handled for the "All" category. There are two cases
         *
         * a) The request comes while the category list is empty
         * Persist the pending ID
         *
         * b) The request comes while the category list is ready
         * Call #onRequestScrollToItem right away
         *
         */
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                GlobalEvents.durationMillis.collectLatest { id ->
                    if (viewModel.category == TalvoViaProjectCategory.All) {
                        when {
                            // Also covers listItems being null before the first load. For example,
                            // an id arriving before any page is stored, and a later id overwrites
                            // it.
                            viewModel.listItems.isNullOrEmpty() -> {
                                viewModel.pendingScrollId = id
                            }
                            else -> {
                                viewModel.onRequestScrollToItem(id)
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Suspends for the delay, so it must run in a coroutine.
     */
    private suspend fun scrollToTopAndReload() {
        val rv = binding.list.binding.rcv
        rv.scrollToTop()
        // Short pause between scrolling and reloading.
        delay(300)
        // Runs only after the scroll call and the pause, so the reload starts from the top.
        viewModel.refresh()
    }

    companion object
}
