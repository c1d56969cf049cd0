/*
 * Shows a coin's links as a sectioned list under a toolbar title. The adapter is built with the
 * view model as its click listener, so link taps reach the view model's onLinkClick. Two
 * coroutines tied to the view lifecycle copy the view model's title and item flows into the
 * binding and the adapter.
 */
package com.selrerio.android.view.coinDetail.info.link

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.coininfo.ui.CoinInfoAdapter
import app.coininfo.ui.CoinInfoLinkFragmentBase
import app.databinding.ToolbarWithRcvBinding
import app.view.holders.NftTitleViewHolder
import com.selrerio.android.R
import com.selrerio.android.util.itemOffset
import com.selrerio.android.util.titleOffset
import com.selrerio.android.util.viewBinding
import kotlinx.coroutines.flow.collectLatest

class CoinInfoLinkFragment : CoinInfoLinkFragmentBase(R.layout.toolbar_with_rcv) {

    private val binding by viewBinding(ToolbarWithRcvBinding::bind)
    private val viewModel: CoinInfoLinkViewModel by viewModels()

    private lateinit var coinInfoLinkAdapter: CoinInfoAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created here because it needs the view model, and it must be assigned before the item
        // collector below calls submitList.
        coinInfoLinkAdapter = CoinInfoAdapter(viewModel)
        binding.recyclerView.apply {
            adapter = coinInfoLinkAdapter
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    // Only title rows get a top gap; other holders keep the offsets set by super.
                    // The title at position 0 gets titleOffset and later titles get itemOffset,
                    // which spaces each section apart from the one above it.
                    when (val holder = parent.getChildViewHolder(view)) {
                        is NftTitleViewHolder -> if (holder.absoluteAdapterPosition == 0) {
                            outRect.top = titleOffset().toInt()
                        } else {
                            outRect.top = itemOffset().toInt()
                        }
                    }
                }
            })
        }
        // launchWhenStarted pauses collection while the view is stopped, and the scope ends when
        // the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.title.collectLatest {
                binding.title = it
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.items.collectLatest {
                coinInfoLinkAdapter.submitList(it)
            }
        }
    }
}
