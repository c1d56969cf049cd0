/*
 * Shows NFT pages in a ViewPager2 linked to a tab strip, and moves to the page at index 1 when
 * global review or sign-in events arrive. The pager adapter and the tab mediator share one
 * adapter. All event collectors run in the view's lifecycle scope, so they stop when the view is
 * destroyed.
 */
package com.selrerio.android.view.nft

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.nft.NftPageChangeListener
import com.selrerio.android.R
import com.selrerio.android.databinding.NftBinding
import com.google.android.material.tabs.TabLayoutMediator
import app.component.GlobalEvents
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.selrerio.android.util.viewBinding
import kotlinx.coroutines.flow.collectLatest
import tab.NftTabConfigurationStrategy
import app.util.setViewPagerTouchSlop
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class NftFragment : Hilt_NftFragment(R.layout.nft) {
    val binding by viewBinding(NftBinding::bind)
    val viewModel:NftViewModel by viewModels()
    override fun onViewCreated(view:View,savedInstanceState:Bundle?) {
        super.onViewCreated(view,savedInstanceState)

        val context=requireContext()
        val fm=childFragmentManager
        val lifecycle=viewLifecycleOwner.lifecycle

        // The adapter uses the child fragment manager and the view's lifecycle, not the
        // fragment's, so its pages follow this view instance.
        val adapter=NftPagerAdapter(context, fm,lifecycle)

        binding.vPager.apply {
            setViewPagerTouchSlop()
            this.adapter=adapter
            registerOnPageChangeCallback(NftPageChangeListener(this@NftFragment))
        }

        TabLayoutMediator(binding.tab,binding.vPager,NftTabConfigurationStrategy(this,adapter)).attach()

        // Runs until the view is destroyed and animates to page 1 on each review request.
        viewLifecycleOwner.lifecycleScope.launch {
            GlobalEvents.reviewRequests.collectLatest {
                binding.vPager.setCurrentItem(1,true)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collects only while the view is resumed. Pausing cancels the collection and resuming
            // starts it again, so the jump to page 1 is not animated.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED){
                GlobalEvents.signInRequests.collectLatest {
                    binding.vPager.currentItem=1
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            GlobalEvents.reviewRequests.collectLatest {
                binding.vPager.setCurrentItem(1,true)
            }
        }
    }
}
