/*
 * Shows a coin's tags under a title in the toolbar_with_rcv layout. onViewCreated sets up the
 * recycler view with a CoinInfoTagAdapter that reports to the view model and adds spacing chosen
 * by view holder type. It then starts two collectors on the view lifecycle: one copies the view
 * model's title into the binding, and the other submits each tag list to the adapter, which must
 * already be set.
 */
package com.selrerio.android.view.coinDetail.info.tag

import app.adapter.HozListAdapter
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.selrerio.android.R
import app.databinding.ToolbarWithRcvBinding
import common.CoinInfoTagAdapter
import dimensions.edgeSpacing
import dimensions.itemSpacing
import androidx.lifecycle.lifecycleScope
import com.selrerio.android.util.viewBinding
import app.view.holders.NftTitleViewHolder
import kotlinx.coroutines.flow.collectLatest
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class CoinInfoTagFragment : Hilt_CoinInfoTagFragment(R.layout.toolbar_with_rcv) {
    private val viewModel: CoinInfoTagViewModel by viewModels()
    private val binding by viewBinding(ToolbarWithRcvBinding::bind)

    private lateinit var coinInfoTagAdapter: CoinInfoTagAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created on every view creation and before the collectors below, because the tags
        // collector calls submitList on this lateinit field.
        coinInfoTagAdapter = CoinInfoTagAdapter(listener = viewModel)
        binding.recyclerView.run {
            adapter = coinInfoTagAdapter
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    val layoutParams = view.layoutParams as RecyclerView.LayoutParams
                    layoutParams.viewLayoutPosition
                    // Clears the reused rect, so holders of any other type get no offset at all.
                    outRect.set(0, 0, 0, 0)

                    when (val holder = parent.getChildViewHolder(view)) {
                        is HozListAdapter.HozViewHolder -> {
                            // Horizontal list rows get equal item spacing on both sides and no
                            // vertical inset.
                            outRect.left = this@CoinInfoTagFragment.itemSpacing().toInt()
                            outRect.right = this@CoinInfoTagFragment.itemSpacing().toInt()
                        }
                        is NftTitleViewHolder -> {
                            // The first title gets the larger top inset.
                            if (holder.absoluteAdapterPosition == 0) {
                                outRect.top = this@CoinInfoTagFragment.edgeSpacing().toInt()
                            } else {
                                outRect.top = this@CoinInfoTagFragment.itemSpacing().toInt()
                            }
                        }
                    }
                }
            })
        }
        // Collection pauses below STARTED and is cancelled with the view, so the binding is not
        // touched after the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.title.collectLatest {
                binding.title = it
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.tags.collectLatest {
                // Each new list replaces the adapter contents, and collectLatest drops the
                // handling of a superseded value.
                coinInfoTagAdapter.submitList(it)
            }
        }
    }
}
