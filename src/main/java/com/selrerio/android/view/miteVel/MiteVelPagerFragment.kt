/*
 * Shows a swipeable pager of category pages with a tab row kept in step with it, all driven by
 * MiteVelPagerViewModel flows. The categories flow fills the adapter, and currentCategory moves
 * the pager and logs a category_select event. A swipe goes the other way, through
 * PageChangeListener into onSelectCategory, so a selection goes round both directions. The
 * lateinit adapter is shared by the collectors and the listener, so it must be built first. Global
 * refresh requests bring the pager to the news page and then call scrollToTop.
 */
package com.selrerio.android.view.miteVel

import dagger.hilt.android.AndroidEntryPoint
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2
import app.adapter.ViewClickListener
import app.component.GlobalEvents
import app.component.SwitchCallback
import logging.LogHelper
import kotlinx.coroutines.delay
import app.util.setViewPagerTouchSlop
import androidx.core.os.bundleOf
import analytics.ConfigHolder
import analytics.TrackingHolder
import com.selrerio.android.R
import app.databinding.MiteVelPagerBinding
import com.selrerio.android.util.viewBinding
import com.selrerio.model.MiteVelCategory
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import feed.CategoryPagerAdapter
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import androidx.fragment.app.Fragment

@AndroidEntryPoint(Fragment::class)
class MiteVelPagerFragment : Hilt_MiteVelPagerFragment(R.layout.live_news_pager) {

    private val binding: MiteVelPagerBinding by viewBinding(MiteVelPagerBinding::bind)

    val viewModel: MiteVelPagerViewModel by viewModels()

    /**
     * Assigned in onViewCreated. Any read before that throws UninitializedPropertyAccessException.
     */
    lateinit var miteVelPagerAdapter: CategoryPagerAdapter

    /**
     * Emits Unit on GlobalEvents.logoutRequests in the view's scope. It reads viewLifecycleOwner,
     * which throws if no view exists, so call it only between onViewCreated and onDestroyView.
     */
    fun scrollToTop() {
        viewLifecycleOwner.lifecycleScope.launch {
            GlobalEvents.logoutRequests.emit(Unit)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        miteVelPagerAdapter =
            CategoryPagerAdapter(
                childFragmentManager,
                viewLifecycleOwner.lifecycle, 1
            )
        binding.vPager.apply {
            // Keeps one page on each side of the current page created.
            offscreenPageLimit = 1
            adapter = miteVelPagerAdapter
            setViewPagerTouchSlop()
        }

        val pageListener = PageChangeListener(this)
        // The page callback is only registered while the view is resumed and removed once it leaves that state.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Fires on every entry to RESUMED, not only the first.
                TrackingHolder.analyticsTracker?.trackEvent("miteVel:shown", null)
                // Nothing ever resumes this continuation, so the block stays suspended.
                // repeatOnLifecycle cancels it on leaving RESUMED, and that runs the unregister
                // handler.
                suspendCancellableCoroutine<Unit> { cont ->
                    LogHelper.log("register")
                    binding.vPager.registerOnPageChangeCallback(pageListener)
                    cont.invokeOnCancellation {
                        LogHelper.log("unregister")
                        binding.vPager.unregisterOnPageChangeCallback(pageListener)
                    }
                }
            }
        }

        binding.tab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {}

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            // Selecting a different tab is handled by the mediator. Only a tap on the tab that is
            // already selected reaches scrollToTop.
            override fun onTabReselected(tab: TabLayout.Tab) {
                scrollToTop()
            }
        })

        // Must follow setting the adapter, because attach throws when the ViewPager2 has none.
        TabLayoutMediator(binding.tab, binding.vPager, SwitchCallback(this)).attach()

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.trackCurrentCategoryDisplayed()
            }
        }

        binding.updateButton.setOnClickListener(ViewClickListener(this))

        with(viewModel) {
            // launchWhenStarted pauses these collectors below STARTED instead of cancelling them.
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                refreshing.collect {
                    binding.updateButton.isVisible = it
                }
            }
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                currentCategory.collect { category ->
                    val pos = miteVelPagerAdapter.getCategories().indexOf(category)
                    // indexOf gives -1 for a category not in the list, so nothing moves then.
                    // Skipping an equal position stops a loop, since setCurrentItem fires
                    // onPageSelected, which calls onSelectCategory again. Example: category at
                    // index 2 with the pager already on 2 means no move, but the event below is
                    // still logged.
                    if (pos >= 0 && binding.vPager.currentItem != pos) {
                        binding.vPager.setCurrentItem(pos, false)
                    }
                    val categoryName = category.name
                    val tabName = "MiteVel"
                    ConfigHolder.config?.logEvent(
                        "category_select",
                        bundleOf("category_name" to categoryName, "tab_name" to tabName)
                    )
                }
            }

            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                categories.collect {
                    miteVelPagerAdapter.setCategories(it)
                }
            }

            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                // The emitted pair is destructured: the first value goes to the month text, the
                // second to the day view.
                timeRange.collect { (startString, startNumber) ->
                    binding.smallCalendar.binding.run {
                        monthText.text = startString
                        dayView.setDay(startNumber)
                    }
                }
            }
        }

        val refreshOwner = viewLifecycleOwner
        refreshOwner.lifecycleScope.launch {
            refreshOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                GlobalEvents.refreshRequests.collect {
                    val refreshCategory = MiteVelCategory.news
                    val refreshCategoryIndex = miteVelPagerAdapter.getCategories().indexOf(refreshCategory)
                    // If the pager is already on the news page, it scrolls at once. Otherwise it
                    // smooth-scrolls there and waits 600 ms before scrolling to top.
                    if (binding.vPager.currentItem == refreshCategoryIndex)
                        scrollToTop()
                    else viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                        binding.vPager.setCurrentItem(refreshCategoryIndex, true)
                        delay(600)
                        scrollToTop()
                    }
                }
            }
        }
    }

    /**
     * The parameter named binding holds the fragment itself, so binding.binding is the fragment's
     * view binding.
     */
    private class PageChangeListener(val binding: MiteVelPagerFragment) :
        ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            LogHelper.log("On page change $position")
            if (binding.binding.tab.selectedTabPosition != position) binding.binding.tab.selectTab(binding.binding.tab.getTabAt(position))
            val viewModel = binding.viewModel
            // The position comes from the pager and indexes the adapter's category list directly.
            // The cast throws ClassCastException if the element is not a MiteVelCategory.
            val category = binding.miteVelPagerAdapter.getCategories()[position]
            viewModel.onSelectCategory(category as MiteVelCategory)
        }
    }
}
