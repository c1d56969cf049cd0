/*
 * Shows bookmarked feed items in a list backed by BookmarkViewModel. onViewCreated wires the
 * RecyclerView to a ConcatAdapter that wraps the feed adapter and puts a skeleton fragment in the
 * loading container. It then starts one coroutine per view-model flow: refresh state, load state,
 * list data and scroll-to-top requests. These coroutines live in the view lifecycle's scope, so
 * they pause while the view is below STARTED and are cancelled when it is destroyed.
 */
package com.selrerio.android.view.bookmark

import dagger.hilt.android.AndroidEntryPoint
import android.os.Bundle
import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import app.adapter.LoadMoreAdapter
import analytics.TrackerHolder
import analytics.TrackingHolder
import androidx.fragment.app.Fragment
import base.ListUpdateAction
import com.selrerio.android.R
import com.selrerio.android.databinding.BookmarkBinding
import com.selrerio.android.extension.handleLoadMore
import com.selrerio.android.extension.repeatOnResume
import com.selrerio.android.extension.scrollToTop
import com.selrerio.android.view.feed.page.FeedAdapterCallback
import com.bumptech.glide.Glide
import app.decoration.TypedSpaceDecoration
import app.feed.ui.BaseFeedAdapter
import app.feed.skeleton.LargeFeedSkeletonFragment
import app.ui.insets.applyInsetsListener
import com.selrerio.android.util.viewBinding

@AndroidEntryPoint(Fragment::class)
class BookmarkFragment : Hilt_BookmarkFragment(R.layout.bookmark) {

    private val binding by viewBinding(BookmarkBinding::bind)
    private val viewModel by viewModels<BookmarkViewModel>()

    /**
     * Lazy, so that Glide.with(this) and the view model are first touched in onViewCreated, once
     * the fragment is attached; option clicks report only the item id back to the view model.
     */
    private val bookmarkAdapter: BaseFeedAdapter by lazy {
        BaseFeedAdapter(
            Glide.with(this),
            false,
            FeedAdapterCallback { id ->
                    viewModel.onFeedOptionClick(id)
                }
        )
    }

    val footerLoadingAdapter: LoadMoreAdapter by lazy {
        LoadMoreAdapter(viewModel)
    }

    /**
     * With isolated view types off, the child adapters share one view-type pool, so any adapter
     * added here must not reuse another's view-type numbers.
     */
    val concatAdapter: ConcatAdapter by lazy {
        ConcatAdapter(
            ConcatAdapter.Config.Builder()
                .setStableIdMode(ConcatAdapter.Config.StableIdMode.NO_STABLE_IDS)
                .setIsolateViewTypes(false)
                .build(),
            bookmarkAdapter
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Keep the content below the system bars
        applyInsetsListener(binding.root) { _, insets, _ ->
            val systemBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Only the top inset becomes padding; the bottom is left unpadded.
            binding.root.updatePadding(top = systemBarInsets.top)
        }

        binding.list.handleLoadMore(viewModel)

        binding.list.binding.rcv.apply {
            adapter = concatAdapter
            addItemDecoration(TypedSpaceDecoration(requireContext(), 0))
            clipToPadding = false
            clipChildren = false
        }

        // Replace rather than add, so a re-created view swaps the skeleton instead of stacking a
        // second one in the container.
        childFragmentManager.commit {
            replace(R.id.loadingContainer, LargeFeedSkeletonFragment())
        }

        // collect suspends until its flow ends, so each flow needs its own coroutine to be
        // observed at the same time as the others.
        viewModel.run {
            val isRefreshing = refreshingFlow
            val loadState = loadStateFlow
            val lists = bookmarkData
            val scrollToTop = scrollToTopFlow

            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                isRefreshing.collect {
                    binding.list.setRefreshState(it)
                }
            }

            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                loadState.collect {
                    binding.list.setLoadState(it)
                    // The same load state goes to both the list view and the footer adapter,
                    // keeping them in step.
                    footerLoadingAdapter.setLoadState(it)
                }
            }

            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                lists.collect {
                    bookmarkAdapter.submitList(it, ListUpdateAction(it, this@BookmarkFragment))
                }
            }

            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                scrollToTop.collect {
                    binding.list.binding.rcv.scrollToTop()
                }
            }
        }

        repeatOnResume {
            // Both trackers are nullable, so either event is skipped when its holder has no
            // tracker set.
            TrackerHolder.tracker?.track("profile:shown", null)
            TrackingHolder.analyticsTracker?.trackEvent("ProfileScreenDisplayed", null)
        }
    }
}
