/*
 * Keeps a ViewPager2 of category pages, its TabLayout and the view model's selected category in
 * step. Page swipes reach the view model through a callback that is registered only while the view
 * is resumed. The view model's selected-category flow then moves the pager and logs a
 * category_select event. Category lists, edit events and the red-dot state flow from the view
 * model into the adapter and the views. Refresh, sign-out and tab-reselect events each end in
 * scrollToTop.
 */
package com.selrerio.android.view.feed

import analytics.ConfigHolder
import analytics.TrackerHolder
import analytics.TrackingHolder
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2
import app.adapter.ViewClickListener
import app.component.GlobalEvents
import app.component.SwitchCallback
import app.util.setViewPagerTouchSlop
import app.util.show
import logging.LogHelper
import com.selrerio.android.R
import com.selrerio.android.databinding.FeedPagerBinding
import com.selrerio.android.util.launchAndCollectIn
import com.selrerio.android.util.launchAndRepeatCollectIn
import com.selrerio.android.util.viewBinding
import com.selrerio.android.view.editCategory.EditCategoryActivity
import com.selrerio.model.Category
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import feed.CategoryPagerAdapter
import feed.FeedPagerBaseFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class FeedPagerFragment : FeedPagerBaseFragment(R.layout.feed_pager) {

    val binding by viewBinding(FeedPagerBinding::bind)

    /**
     * Set in onViewCreated before any callback or collector that reads it is registered.
     */
    lateinit var feedPagerAdapter: CategoryPagerAdapter
    val viewModel: FeedPagerViewModel by viewModels()

    private inner class PageChangeCallback : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            LogHelper.log("On page change $position")
            // The pager's position indexes the adapter's current category list, so the element at
            // that position is reported as the new selection.
            viewModel.onSelectCategory(feedPagerAdapter.getCategories()[position] as Category)
        }
    }

    /**
     * The emit runs in the view's lifecycle scope, so it is cancelled if the view is destroyed
     * first.
     */
    fun scrollToTop() {
        viewLifecycleOwner.lifecycleScope.launch {
            GlobalEvents.logoutRequests.emit(Unit)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Using childFragmentManager and the view lifecycle ties the page fragments to this
        // fragment's view rather than to the activity.
        feedPagerAdapter = CategoryPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle, 0)

        binding.vPager.apply {
            // Keeps one page on each side of the current one alive.
            offscreenPageLimit = 1
            adapter = feedPagerAdapter
        }

        binding.vPager.setViewPagerTouchSlop()

        val pageChangeCallback = PageChangeCallback()
        // Each time the view reaches RESUMED, the home screen is tracked again and the callback is
        // registered.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                TrackerHolder.tracker?.track("home:shown", null)
                TrackingHolder.analyticsTracker?.trackEvent("HomeScreenDisplayed", null)
                // The callback stays registered only while the view is resumed
                suspendCancellableCoroutine<Unit> { continuation ->
                    LogHelper.log("register")
                    // The continuation is never resumed, so the block stays suspended until
                    // repeatOnLifecycle cancels it below RESUMED, and that cancellation
                    // unregisters the callback.
                    binding.vPager.registerOnPageChangeCallback(pageChangeCallback)
                    continuation.invokeOnCancellation {
                        LogHelper.log("unregister")
                        binding.vPager.unregisterOnPageChangeCallback(pageChangeCallback)
                    }
                }
            }
        }

        // This callback is not lifecycle-bound. The position check matters because selectTab on
        // the already selected tab fires onTabReselected, which would trigger scrollToTop.
        binding.vPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                if (binding.tab.selectedTabPosition != position) binding.tab.selectTab(binding.tab.getTabAt(position))
            }
        })

        binding.categoryImgv.setOnClickListener(ViewClickListener(this))

        val switchCallback = object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            // Tapping the tab that is already shown emits the scrollToTop request.
            override fun onTabReselected(tab: TabLayout.Tab?) {
                scrollToTop()
            }
        }

        binding.tab.addOnTabSelectedListener(switchCallback)

        TabLayoutMediator(binding.tab, binding.vPager, SwitchCallback(this)).attach()

        // The red dot stays invisible until the view first reaches STARTED, when launchWhenStarted
        // shows it once.
        binding.redDot.alpha = 0f
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            binding.categoryImgv.show()
            binding.redDot.alpha = 1f
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Runs again on every return to STARTED.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.trackCurrentCategoryDisplayed()
            }
        }

        viewModel.getSelectedCategory().launchAndCollectIn(viewLifecycleOwner) { currentCategory ->
            val pos = feedPagerAdapter.getCategories().indexOf(currentCategory)
            LogHelper.log("selectedCategory $pos current item ${binding.vPager.currentItem}")
            // indexOf gives -1 for a category not in the adapter, and the guard skips it. The
            // guard also skips a category that is already shown, so the page callback does not
            // report it again. Example: list [A, B, C], selected C, currentItem 0 gives
            // setCurrentItem(2).
            if (pos >= 0 && binding.vPager.currentItem != pos) {
                binding.vPager.setCurrentItem(pos, true)
            }
            val categoryName = currentCategory.name
            // Logged for every emission, whether or not the pager moved.
            ConfigHolder.config?.logEvent(
                "category_select",
                bundleOf("category_name" to categoryName, "tab_name" to "Home")
            )
        }

        viewModel.categoryList.launchAndCollectIn(viewLifecycleOwner) { list ->
            feedPagerAdapter.setCategories(list)
        }

        // Every value emitted on eventFlow opens the category editor, whatever that value is.
        viewModel.eventFlow.launchAndCollectIn(viewLifecycleOwner) {
            val context = requireActivity()
            context.startActivity(Intent(context, EditCategoryActivity::class.java))
        }

        viewModel.categoriesState.launchAndCollectIn(viewLifecycleOwner) {
            binding.redDot.visibility = if(it) View.VISIBLE else View.GONE
        }

        // Collected only while RESUMED. If the latest category is already shown, scrollToTop runs
        // at once. Otherwise the pager first scrolls to it, then waits 600 ms before scrollToTop.
        GlobalEvents.refreshRequests.launchAndRepeatCollectIn(viewLifecycleOwner, Lifecycle.State.RESUMED) { _ ->
            val latestPos = feedPagerAdapter.getCategories().indexOfFirst { it == Category.latest }
            if (binding.vPager.currentItem == latestPos) {
                scrollToTop()
            } else {
                viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                    binding.vPager.setCurrentItem(latestPos, true)
                    delay(600)
                    scrollToTop()
                }
            }
        }

        // Waits 600 ms before emitting the scrollToTop request.
        GlobalEvents.signOutRequests.launchAndCollectIn(viewLifecycleOwner) { _ ->
            delay(600)
            scrollToTop()
        }
    }
}
