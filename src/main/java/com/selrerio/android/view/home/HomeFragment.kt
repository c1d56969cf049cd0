package com.selrerio.android.view.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.component.GlobalEvents
import app.databinding.MainNavBinding
import app.view.tabs.HomePagerAdapter
import com.selrerio.android.R
import com.selrerio.android.util.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The home screen: one page per bottom-navigation tab (tabFragments), a re-tap on the current tab
 * asks its page to scroll back to the top, and back must be pressed twice to leave.
 */
@AndroidEntryPoint(Fragment::class)
class HomeFragment : Hilt_HomeFragment() {
    private val viewModel: HomeViewModel by viewModels()
    val binding by viewBinding(MainNavBinding::bind)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.home, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val pager = binding.viewPager
        val bottomNav = binding.bottomNav

        pager.adapter = HomePagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
        // Pages change only through the bottom navigation.
        pager.isUserInputEnabled = false

        bottomNav.setOnItemSelectedListener { item ->
            val position = tabIndexByMenuId[item.itemId] ?: return@setOnItemSelectedListener false
            pager.setCurrentItem(position, false)
            true
        }
        bottomNav.setOnItemReselectedListener {
            viewLifecycleOwner.lifecycleScope.launch { GlobalEvents.refreshRequests.emit(Unit) }
        }

        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            viewModel.onBackPressed()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.exitEvents.collect { requireActivity().finish() }
            }
        }

        // App links: /giveaways opens the profile tab (the giveaway list), /nft/upcoming-projects
        // the NFT tab on its Upcoming projects page.
        viewLifecycleOwner.lifecycleScope.launch {
            GlobalEvents.closeRequests.collect { bottomNav.selectedItemId = R.id.action_profile }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            GlobalEvents.restartRequests.collect {
                bottomNav.selectedItemId = R.id.action_nft
                // reviewRequests keeps nothing for later collectors, and the NFT tab's first visit
                // creates NftFragment only now: the page request waits until it collects.
                GlobalEvents.reviewRequests.subscriptionCount.first { it > 0 }
                GlobalEvents.reviewRequests.emit(Unit)
            }
        }
    }
}
