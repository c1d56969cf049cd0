/*
 * Shows the market coin list in a RecyclerView: the view model's items flow feeds CoinListAdapter
 * inside a ConcatAdapter, and a load-more footer is added once rows exist. Three collectors run on
 * the view lifecycle. The refreshing collector sets a flag, and the items collector clears it by
 * scrolling to the top after the next list commits.
 */
package com.selrerio.android.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import app.adapter.LoadMoreAdapter
import app.markets.CoinListAdapter
import com.selrerio.android.extension.handleLoadMore
import com.selrerio.android.view.markets.MarketChildFragment
import com.selrerio.android.widget.ListView
import com.bumptech.glide.Glide
import kotlinx.coroutines.flow.collectLatest
import app.ui.diff.Identifiable

abstract class BaseLoadMoreFragment(
  layout: Int
) : Fragment(layout) {

  abstract val listView: ListView

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Subclasses must be MarketChildFragment; any other subclass fails this cast with
    // ClassCastException.
    val fragment = this as MarketChildFragment
    val adapter = CoinListAdapter(Glide.with(this), fragment.viewModel)
    val footerAdapter = LoadMoreAdapter(fragment.viewModel)
    // Set when a refresh starts; the next submitted list scrolls back to the top.
    var scrollToTop = false
    // With isolation off, each child adapter's view types reach the RecyclerView unchanged, and no
    // stable IDs are requested.
    val config = ConcatAdapter.Config.Builder().setIsolateViewTypes(false)
      .setStableIdMode(ConcatAdapter.Config.StableIdMode.NO_STABLE_IDS).build()
    val concatAdapter = ConcatAdapter(config, adapter)
    listView.handleLoadMore(fragment.viewModel)
    listView.binding.rcv.adapter = concatAdapter
    fragment.viewModel.run {
      viewLifecycleOwner.lifecycleScope.launchWhenCreated {
        refreshingFlow.collectLatest {
          listView.setRefreshState(it)
          if (it) {
            scrollToTop = true
          }
        }
      }
      viewLifecycleOwner.lifecycleScope.launchWhenCreated {
        loadStateFlow.collectLatest {
          listView.setLoadState(it)
          footerAdapter.setLoadState(it)
        }
      }
      viewLifecycleOwner.lifecycleScope.launchWhenCreated {
        items.collectLatest {
          // The callback runs after the diff is committed, so the footer and scroll act on the new
          // rows. The footer joins only on the first non-empty list, and the contains check keeps
          // it from being added twice.
          adapter.submitList(it) {
            if (it.isNotEmpty() && !concatAdapter.adapters.contains(footerAdapter)) {
              concatAdapter.addAdapter(footerAdapter)
            }
            if (scrollToTop) {
              listView.binding.rcv.scrollToPosition(0)
              scrollToTop = false
            }
          }
        }
      }
    }
  }
}
