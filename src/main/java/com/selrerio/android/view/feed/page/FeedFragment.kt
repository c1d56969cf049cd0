/*
 * Shows a scrolling feed whose content, refresh state, load state and scroll requests all come
 * from FeedViewModel flows that are collected while the view is started. Each feed list goes to
 * feedAdapter.submitList, and FeedUpdateRunnable runs once that list is committed: it attaches the
 * load-more footer and applies any scroll-to-top that a refresh asked for. The refreshing
 * collector and that runnable share the scrollToPendingTop flag, so a refresh sets it and the next
 * committed list clears it. While the fragment is resumed, visible large banners swipe on their
 * own, and logout events scroll the list to the top before telling the view model.
 */
package com.selrerio.android.view.feed.page

import dagger.hilt.android.AndroidEntryPoint
import app.adapter.LoadMoreAdapter
import ads.AdFlows
import android.os.Bundle
import android.view.View
import androidx.core.view.children
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.selrerio.android.R
import com.selrerio.android.databinding.ListViewBinding
import com.selrerio.android.extension.handleLoadMore
import com.selrerio.android.extension.repeatOnResume
import com.selrerio.android.extension.scrollToTop
import com.selrerio.android.util.viewBinding
import com.selrerio.android.view.viewholder.LargeBannerVH
import com.selrerio.android.widget.ListView
import com.selrerio.app_base.model.FeedItemUI
import app.component.GlobalEvents
import app.decoration.DividerDecoration
import app.decoration.LargeBannerDecoration
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.suspendCancellableCoroutine
import androidx.fragment.app.Fragment
import app.feed.ui.FeedSkeletonFragment
import com.bumptech.glide.Glide

@AndroidEntryPoint(Fragment::class)
class FeedFragment : Hilt_FeedFragment(R.layout.list_view) {

    companion object

    private val viewModel by viewModels<FeedViewModel>()
    private val binding: ListViewBinding by viewBinding(ListViewBinding::bind)

    /**
     * Built on first access with a Glide request manager tied to this fragment, and option clicks
     * go straight to the view model.
     */
    private val feedAdapter: FeedAdapter by lazy {
        FeedAdapter(
            Glide.with(this),
            FeedAdapterCallback { viewModel.onFeedOptionClick(it) },
            BannerSwipeCallback(),
        )
    }

    /**
     * This adapter is not part of concatAdapter at first. FeedUpdateRunnable adds it after the
     * first non-empty list is committed.
     */
    private val footerLoadingAdapter: LoadMoreAdapter by lazy {
        LoadMoreAdapter(viewModel)
    }

    /**
     * Because view types are not isolated, the feed and footer adapters share one view-type space,
     * so the two must not reuse an id for different layouts.
     */
    private val concatAdapter: ConcatAdapter by lazy {
        ConcatAdapter(
            ConcatAdapter.Config.Builder()
                .setIsolateViewTypes(false)
                .setStableIdMode(ConcatAdapter.Config.StableIdMode.NO_STABLE_IDS)
                .build(),
            feedAdapter,
        )
    }

    /**
     * Set by the refreshing collector when it sees true. Only FeedUpdateRunnable clears it, after
     * a committed list has been scrolled to position 0.
     */
    private var scrollToTopPending = false

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        val listView = binding.list

        // replace, not add, so each new view holds a single skeleton fragment in the loading
        // container.
        childFragmentManager.beginTransaction()
            .replace(R.id.loadingContainer, FeedSkeletonFragment())
            .commit()

        listView.handleLoadMore(viewModel)
        listView.binding.rcv.adapter = concatAdapter
        // The adapters outlive the view, so the destroyed list lets go of them.
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                listView.binding.rcv.adapter = null
            }
        })
        listView.binding.rcv.addItemDecoration(LargeBannerDecoration(requireContext()))
        listView.binding.rcv.addItemDecoration(DividerDecoration(requireContext()))
        // With no item animator, list changes are applied without animation.
        listView.binding.rcv.itemAnimator = null
        listView.callback = object : ListView.OnRefreshListener {
            override fun onRefresh() {
                viewModel.refresh()
            }
        }

        val rcv = listView.binding.rcv
        repeatOnResume {
            // Waits 300 ms after the block starts before touching any banner.
            delay(300L)
            val cancelAutoSwipe: (View) -> Unit = { child ->
                val vh = rcv.getChildViewHolder(child)
                if (vh is LargeBannerVH) vh.stopAutoSwipe()
            }
            val autoSwipe: (View) -> Unit = { child ->
                val vh = rcv.getChildViewHolder(child)
                if (vh is LargeBannerVH) vh.autoSwipeBanner()
            }
            // Children that are already on screen never fire an attach callback, so their banners
            // are started here by hand.
            rcv.children.forEach { child -> autoSwipe(child) }
            // Keep banners swiping while attached until this coroutine is cancelled
            suspendCancellableCoroutine<Unit> { cont ->
                val listener = object : RecyclerView.OnChildAttachStateChangeListener {
                    override fun onChildViewAttachedToWindow(view: View) {
                        autoSwipe(view)
                    }

                    override fun onChildViewDetachedFromWindow(view: View) {
                        cancelAutoSwipe(view)
                    }
                }
                rcv.addOnChildAttachStateChangeListener(listener)
                // When the block is cancelled, the listener is removed and every visible banner is
                // stopped, so no banner keeps swiping after that point.
                cont.invokeOnCancellation {
                    rcv.removeOnChildAttachStateChangeListener(listener)
                    rcv.children.forEach { child -> cancelAutoSwipe(child) }
                }
            }
        }

        // collectLatest drops work for an older value when a newer one arrives, and
        // launchWhenStarted suspends collection below STARTED.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.refreshingFlow.collectLatest {
                listView.setRefreshState(it)
                if (it) scrollToTopPending = true
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.loadStateFlow.collectLatest {
                listView.setLoadState(it)
                footerLoadingAdapter.setLoadState(it)
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.feedData.collectLatest {
                // The runnable is the commit callback, so it runs only after the diff for this
                // exact list has been applied to the adapter.
                feedAdapter.submitList(it, FeedUpdateRunnable(it, this@FeedFragment, listView))
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.scrollToTopFlow.collectLatest {
                listView.binding.rcv.scrollToPosition(0)
            }
        }

        // The ad flow is requested once per view creation, and each emission replaces
        // viewModel.adState.
        val adFlow = AdFlows.getAd(this, getString(R.string.home_ad_unit))
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            adFlow.collectLatest {
                viewModel.adState.value = it
            }
        }

        val owner = viewLifecycleOwner
        owner.lifecycleScope.launchWhenCreated {
            // Logout requests are collected only while the view is resumed. Each one launches its
            // own coroutine, so requests that follow each other quickly can overlap.
            owner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                GlobalEvents.logoutRequests.collectLatest {
                    viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                        val rcv = binding.list.binding.rcv
                        rcv.scrollToTop()
                        // The view model is told the list reached the top only after a 300 ms
                        // pause that follows the scroll call.
                        delay(300L)
                        viewModel.onScrolledToTop()
                    }
                }
            }
        }
    }

    /**
     * Runnable executed once the submitted list has been committed.
     */
    private class FeedUpdateRunnable(
        private val items: List<FeedItemUI>,
        private val fragment: FeedFragment,
        private val listView: ListView,
    ) : Runnable {
        /**
         * For example, the first commit of three items adds the footer, and later commits skip it
         * because of the contains check. An empty list never adds the footer.
         */
        override fun run() {
            // Add the footer adapter once the feed has items, if it is not there yet
            if (items.isNotEmpty() &&
                fragment.concatAdapter.adapters.contains(fragment.footerLoadingAdapter)
                                .not()
            ) {
                fragment.concatAdapter.addAdapter(fragment.footerLoadingAdapter)
            }
            // Scroll to top only when the change came from a refresh
            if (fragment.scrollToTopPending) {
                listView.binding.rcv.scrollToPosition(0)
                // The flag is cleared here, so later non-refresh updates leave the scroll position
                // unchanged.
                fragment.scrollToTopPending = false
            }
        }
    }
}
