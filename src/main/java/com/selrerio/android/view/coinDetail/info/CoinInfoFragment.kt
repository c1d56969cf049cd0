/*
 * Shows a coin's info as a list and opens the link or tag list screen whenever the view model
 * asks. Three coroutines tied to the view lifecycle collect the view model's items, link-more and
 * tag-more flows, and feed the adapter or start an activity.
 */
package com.selrerio.android.view.coinDetail.info

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.selrerio.android.R
import app.databinding.RecyclerViewBinding
import com.selrerio.android.view.coinDetail.info.link.CoinInfoLinkActivity
import com.selrerio.android.view.coinDetail.info.tag.CoinInfoTagActivity
import com.selrerio.android.util.viewBinding
import kotlinx.coroutines.flow.collectLatest
import app.common.BundleSerializer
import ui.CoinInfoAdapter
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class CoinInfoFragment : Hilt_CoinInfoFragment(R.layout.recycler_view) {
    private val binding by viewBinding(RecyclerViewBinding::bind)
    private val viewModel: CoinInfoViewModel by viewModels()

    private lateinit var coinInfoAdapter: CoinInfoAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A new adapter is built each time the view is created, because the RecyclerView is new
        // too; it gets the same view model instance.
        coinInfoAdapter = CoinInfoAdapter(viewModel)
        binding.recyclerView.apply {
            adapter = coinInfoAdapter
            // With no item animator, list updates from submitList are drawn at once without change
            // animations.
            itemAnimator = null
        }

        // Collection pauses while the view is below STARTED and stops when the view lifecycle is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.items.collectLatest { itemCoinInfo ->
                coinInfoAdapter.submitList(itemCoinInfo)
            }
        }

        // Opens the full link list for the current coin
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.linkMoreFlow.collectLatest { coinDetail ->
                requireActivity().apply {
                    val intent = Intent(this, CoinInfoLinkActivity::class.java)
                    // When the emitted value is null, the activity still starts, but without the
                    // "data" extra.
                    coinDetail?.let { intent.putExtra("data", BundleSerializer(0).toBundle(it)) }
                    startActivity(intent)
                }
            }
        }

        // Opens the full tag list for the current coin
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.tagMoreFlow.collectLatest { coinDetail ->
                requireActivity().apply {
                    val intent = Intent(this, CoinInfoTagActivity::class.java)
                    // As with links, a null value starts the tag screen with no "data" extra.
                    coinDetail?.let { intent.putExtra("data", BundleSerializer(0).toBundle(it)) }
                    startActivity(intent)
                }
            }
        }
    }
}
