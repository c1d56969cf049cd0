/*
 * Shows an overview list screen by wiring a RecyclerView inside a ListView to NordaVoViewModel
 * flows and turning view-model events into screen navigation. On view creation it puts a skeleton
 * fragment in the loading container, sets up the list and its two refresh paths, then starts one
 * coroutine per view-model flow, each tied to the view lifecycle. List data goes to
 * OverviewAdapter, loading and refresh states go to the ListView, and the two navigation flows
 * start activities. An ad flow feeds featuredBannerState, and GlobalEvents refresh requests are
 * collected only while the view is resumed.
 */
package com.selrerio.android.view.nordaVo

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import ads.AdFlows
import com.selrerio.android.R
import com.selrerio.android.databinding.ListViewBinding
import com.selrerio.android.extension.scrollToTop
import com.selrerio.android.util.IABNav
import com.selrerio.android.util.NftCollectionNav
import com.selrerio.android.util.VelveDexNav
import com.selrerio.android.view.nftCollectionProfile.NftCollectionProfileActivity
import com.selrerio.android.view.velveDex.VelveDexActivity
import com.selrerio.android.widget.ListView
import com.bumptech.glide.Glide
import app.common.BundleSerializer
import app.common.openCustomTab
import app.component.GlobalEvents
import com.selrerio.android.util.viewBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.nordavo.NordaVoClickHandler
import app.nordavo.NordaVoSkeletonFragment
import app.nordavo.OverviewAdapter
import ui.statusBarHeight
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class NordaVoFragment : Hilt_NordaVoFragment(R.layout.list_view) {

    private val viewModel: NordaVoViewModel by viewModels()
    private val binding by viewBinding(ListViewBinding::bind)
    /**
     * Built on first use in onViewCreated and kept for the fragment's whole life, so a recreated
     * view reuses the same adapter; its click handler sends clicks straight to the view model.
     */
    private val adapter by lazy {
        OverviewAdapter(
            requestManager = Glide.with(this),
            NordaVoClickHandler(viewModel),
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding.list) {
            childFragmentManager.beginTransaction()
                .replace(R.id.loadingContainer, NordaVoSkeletonFragment())
                .commit()

            val rcv = binding.rcv
            rcv.adapter = adapter
            // Detaching the adapter when the view is destroyed drops the link between the
            // long-lived adapter and the dead RecyclerView.
            viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    rcv.adapter = null
                }
            })
            rcv.layoutManager = LinearLayoutManager(rcv.context)
            // The top padding equals the status bar height, and with clipToPadding off, items can
            // scroll under the status bar while the first one still starts below it.
            rcv.setPadding(0, rcv.context.statusBarHeight.toInt(), 0, 0)
            rcv.clipToPadding = false
            rcv.clipChildren = false
            rcv.setHasFixedSize(true)
            // A swipe gesture calls refresh, while the ListView's own listener below calls retry,
            // so the two paths reach different view-model methods.
            binding.swipeRefresh.setOnRefreshListener { viewModel.refresh() }

            callback = object : ListView.OnRefreshListener {
                override fun onRefresh() {
                    viewModel.retry()
                }
            }
        }

        viewModel.run {
            // Each collector here suspends while the view is below CREATED and is cancelled with
            // the view, and collectLatest drops unfinished work when a newer value arrives.
            viewLifecycleOwner.lifecycleScope.launchWhenCreated {
                isRefreshing.collectLatest {
                    binding.list.setRefreshState(it)
                }
            }

            viewLifecycleOwner.lifecycleScope.launchWhenCreated {
                state.collectLatest {
                    binding.list.setLoadState(it)
                }
            }

            viewLifecycleOwner.lifecycleScope.launchWhenCreated {
                messageFlow.collectLatest { message ->
                    requireActivity().openCustomTab(IABNav("", message))
                }
            }

            viewLifecycleOwner.lifecycleScope.launchWhenCreated {
                overviewDataFlow.collectLatest { overviewData ->
                    adapter.submitList(overviewData)
                }
            }

            viewLifecycleOwner.lifecycleScope.launchWhenCreated {
                velveDexFlow.collectLatest {
                    val context = requireActivity()
                    val intent = Intent(context, VelveDexActivity::class.java)
                    // A null value still opens the activity, just without the "data" extra.
                    if (it != null) {
                        intent.putExtra("data", BundleSerializer<VelveDexNav>(0).serialize(it))
                    }
                    context.startActivity(intent)
                }
            }

            viewLifecycleOwner.lifecycleScope.launchWhenCreated {
                collectionNavFlow.collectLatest {
                    val context = requireActivity()
                    val intent = Intent(context, NftCollectionProfileActivity::class.java)
                    if (it != null) {
                        intent.putExtra("data", BundleSerializer<NftCollectionNav>(0).serialize(it))
                    }
                    context.startActivity(intent)
                }
            }

            // A new ad flow is requested on every view creation, using the ad unit string
            // resource.
            val adFlow = AdFlows.getAd(this@NordaVoFragment, getString(R.string.nft_overview_ad_unit))
            viewLifecycleOwner.lifecycleScope.launchWhenCreated {
                adFlow.collectLatest {
                    featuredBannerState.value = it
                }
            }

            // repeatOnLifecycle cancels this collection on each pause and starts it again on
            // resume.
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    GlobalEvents.refreshRequests.collectLatest {
                        // Scroll back to the top, then refresh after a short pause
                        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
                            binding.list.binding.rcv.scrollToTop()
                            delay(300L)
                            refresh()
                        }
                    }
                }
            }
        }
    }
}
