package com.selrerio.android.view.talvoVia

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.CategoryAdapter
import app.common.CenterSmoothScroller
import app.component.GlobalEvents
import app.databinding.PagerBinding
import com.selrerio.android.R
import com.selrerio.android.util.FragmentViewBindingDelegate
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import talvovia.ui.CategoryFilterListener
import talvovia.ui.TalvoViaPageCallback
import talvovia.ui.TalvoViaPagerAdapter
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class TalvoViaPagerFragment : Hilt_TalvoViaPagerFragment(R.layout.nft_upcoming_pager) {
    private val binding by FragmentViewBindingDelegate(this, PagerBinding::bind)
    val viewModel by viewModels<TalvoViaPagerViewModel>()

    /**
     * Read by the elapsed-time collector to decide whether to switch back to page 0 before
     * forwarding; nothing in this class assigns it, so it stays 0 unless set from outside.
     */
    var selectedTab: Int = 0

    fun scrollToTop() {
        // Emitting is a suspending call, so it runs in a coroutine tied to the view's lifecycle.
        viewLifecycleOwner.lifecycleScope.launch {
            GlobalEvents.logoutRequests.emit(Unit)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            val adapter = CategoryAdapter(CategoryFilterListener(this@TalvoViaPagerFragment))
            bubbleList.rcv.adapter = adapter
            val categories = viewModel.categories
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                // collectLatest drops an unfinished submission when a newer category list arrives.
                categories.collectLatest { adapter.submitList(it) }
            }
            // Swiping is disabled, so pages change only through selectPage.
            pager.isUserInputEnabled = false;

            // Child fragment manager and view lifecycle make the pages nested fragments bound to
            // this fragment's view.
            pager.adapter = TalvoViaPagerAdapter(
                    childFragmentManager,
                    viewLifecycleOwner.lifecycle)
            pager.registerOnPageChangeCallback(TalvoViaPageCallback(this@TalvoViaPagerFragment))
        }
        // Scroll to top when requested; switches back to the first page first if needed
        val refreshOwner = viewLifecycleOwner
        refreshOwner.lifecycleScope.launchWhenResumed {
            refreshOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                GlobalEvents.refreshRequests
                    .collectLatest {
                        // This branch checks the pager's current item, while the elapsed-time
                        // collector below checks selectedTab instead.
                        if(binding.pager.currentItem == 0) {
                            scrollToTop()
                        } else {
                            // A separate coroutine keeps collectLatest from cancelling the
                            // switch-then-scroll when another refresh arrives, so two requests
                            // close together can both run it.
                            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                                selectPage(0)
                                // Waits 300 ms after switching to page 0 before asking for the
                                // scroll.
                                delay(300)
                                scrollToTop()
                            }
                        }
                    }
            }
        }
        // Forward the value to the first page, switching to it first if another tab is selected
        val elapsedOwner = viewLifecycleOwner
        elapsedOwner.lifecycleScope.launchWhenResumed {
            elapsedOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                GlobalEvents.elapsedMillis
                    .collectLatest { durationMillis ->
                        if (selectedTab != 0) {
                            // This runs inside collectLatest, so a new value arriving during the
                            // 300 ms wait cancels this one: values 5000 then 6000 sent 100 ms
                            // apart forward only 6000.
                            selectPage(0)
                            delay(300)
                        }
                        GlobalEvents.durationMillis.emit(durationMillis)
                    }
            }

        }
    }

    // Shows the page and smoothly scrolls the category bubbles to the matching entry
    fun selectPage(page: Int) {
        // false jumps straight to the page without a slide animation.
        binding.pager.setCurrentItem(page, false)

        val rcv = binding.bubbleList.rcv

        val smoothScroller = CenterSmoothScroller(requireContext()).apply {
            // Bubble positions are assumed to match page indexes one to one.
            targetPosition = page
        }
        (rcv.layoutManager as LinearLayoutManager).startSmoothScroll(smoothScroller)
    }
}
