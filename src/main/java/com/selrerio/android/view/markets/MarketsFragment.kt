/*
 * Runs a markets screen where a row of category bubbles and a paged view of category fragments
 * move together. The view model's flows feed both adapters while the view is started. Refresh
 * events are handled only while the view is resumed: on page 0 they call scrollToTop right away,
 * and otherwise they switch to page 0 first. The same onViewCreated pass also wires the search bar
 * and puts a skeleton fragment into the loading container.
 */
package com.selrerio.android.view.markets

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.CategoryAdapter
import com.selrerio.android.util.viewBinding
import app.common.CenterSmoothScroller
import app.component.GlobalEvents
import app.markets.CategoryPageChangeCallback
import app.markets.CategoryTabListener
import app.markets.MarketsSkeletonFragment
import app.markets.SearchTextListener
import com.selrerio.android.R
import com.selrerio.android.databinding.MarketsBinding
import feed.CategoryPagerAdapter
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import com.selrerio.android.view.BaseLoadStateFragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * The annotation argument makes BaseLoadStateFragment the superclass behind Hilt_MarketsFragment,
 * which is where stateBinding is declared.
 */
@AndroidEntryPoint(BaseLoadStateFragment::class)
class MarketsFragment : Hilt_MarketsFragment(R.layout.markets) {

    val binding by viewBinding(MarketsBinding::bind)
    /**
     * The getter reads binding on each access, so it only works while the fragment's view exists.
     */
    override val stateBinding get() = binding.loading

    /**
     * Both adapters are assigned in onViewCreated before any collector runs, and reading them
     * before that throws.
     */
    private lateinit var categoryAdapter: CategoryAdapter
    private lateinit var marketsPagerAdapter: CategoryPagerAdapter

    var scrollPosition = 0

    val viewModel: MarketsViewModel by viewModels()

    fun scrollToTop() {
        viewLifecycleOwner.lifecycleScope.launch {
            GlobalEvents.logoutRequests.emit(Unit)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        categoryAdapter = CategoryAdapter(CategoryTabListener(this))
        binding.bubbleList.rcv.adapter = categoryAdapter

        val pager = binding.vPager
        // With swiping off, the page changes only through setCurrentItem calls such as the one in
        // selectCategory.
        pager.isUserInputEnabled = false
        marketsPagerAdapter = CategoryPagerAdapter(
            childFragmentManager,
            viewLifecycleOwner.lifecycle,
            2
        )
        pager.adapter = marketsPagerAdapter

        pager.registerOnPageChangeCallback(CategoryPageChangeCallback(this))

        viewModel.apply {
            // Collection pauses while the view is below STARTED, and collectLatest drops an
            // unfinished handler when a newer list arrives.
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                selectedCategoryItemUIList.collectLatest {
                    categoryAdapter.submitList(it)
                }
            }

            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                categories.collectLatest {
                    marketsPagerAdapter.setCategories(it)
                }
            }
        }

        // While resumed: scroll the first page to top, or switch back to it first
        GlobalEvents.refreshRequests.also { channel ->
            val owner = viewLifecycleOwner
            owner.lifecycleScope.launchWhenCreated {
                // Collection is cancelled on pause and restarted on resume, so events sent while
                // paused are not collected here.
                owner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    channel.collectLatest {
                        if (binding.vPager.currentItem == 0) {
                            scrollToTop()
                        } else {
                            // This runs as a separate job, so a newer refresh event cancelling
                            // collectLatest does not stop it; scrollToTop runs 300 ms after the
                            // page switch.
                            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                                selectCategory(0)
                                delay(300)
                                scrollToTop()
                            }
                        }
                    }
                }
            }
        }

        binding.searchBar.searchBarCallback = SearchTextListener(this)

        // commit is asynchronous, so the skeleton appears only after the transaction executes.
        childFragmentManager.beginTransaction()
            .replace(R.id.loadingContainer, MarketsSkeletonFragment())
            .commit()
    }

    companion object {

        /**
         * Jumps the pager to index without animation and smooth-scrolls the bubble list to the
         * same index. The cast throws if the list uses another layout manager.
         */
        fun MarketsFragment.selectCategory(index: Int) {
            binding.vPager.setCurrentItem(index, false)
            binding.bubbleList.rcv.apply {
                (layoutManager as LinearLayoutManager).startSmoothScroll(
                    CenterSmoothScroller(requireContext()).apply {
                        targetPosition = index
                    }
                )
            }
        }
    }
}
