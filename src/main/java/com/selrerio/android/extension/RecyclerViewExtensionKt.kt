package com.selrerio.android.extension

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.EmptyResultItemBinding
import app.databinding.RetryBannerBinding
import com.selrerio.android.widget.ListView
import app.event.LoadMoreEvent
import insets.EventClickListener
import app.ui.insets.InfiniteScrollListener
import refresh.RefreshListener

fun androidx.recyclerview.widget.RecyclerView.scrollToTop() {
    when (layoutManager) {
        is androidx.recyclerview.widget.LinearLayoutManager -> {
            (layoutManager as? androidx.recyclerview.widget.LinearLayoutManager)?.let {
                val last = it.findLastVisibleItemPosition()
                val first = it.findFirstVisibleItemPosition()
                // With first 40 and last 50, middle is 45, max is 10 and limit is 20. Since 45 >
                // 20, scrollToPosition(20) runs before the smooth scroll.
                val middle = (first + last) / 2
                // max is at least 1, so limit is never below 2.
                val max = if ((last - first) < 1) 1 else (last - first)
                val limit = max * 2

                // A negative middle skips scrolling entirely.
                if (middle >= 0) {
                    // Bring far-off positions within range before smooth-scrolling to the top.
                    if (0 - middle > limit) {
                        it.scrollToPosition(0 - limit)
                    } else if (middle - 0 > limit) {
                        it.scrollToPosition(limit + 0)
                    }
                    smoothScrollToPosition(0)
                }
            }
        }
    }
}

fun ListView.handleLoadMore(event: LoadMoreEvent) {
    binding.apply {
        val loadMore: () -> Unit = { event.loadMore() }
        // Throws if the layout manager is null or not a LinearLayoutManager.
        val manager = rcv.layoutManager as LinearLayoutManager
        // With 100 items and the last visible item at 80, 100 <= 80 + 20 holds, so loadMore fires.
        val visibleThreshold = 20
        // Invokes cb once the item count is within visibleThreshold of the layout position.
        val checkScroll = { lm: LinearLayoutManager, cb: () -> Unit ->
            if ((rcv.adapter?.itemCount ?: 0) <= lm.findLastVisibleItemPosition() + visibleThreshold) {
                cb()
            }
        }
        rcv.addOnScrollListener(InfiniteScrollListener(checkScroll, manager, loadMore))
        swipeRefresh.setOnRefreshListener(RefreshListener(event))
        ((loading.noInternet as EmptyResultItemBinding).content as View).setOnClickListener(EventClickListener(event, 0))
        ((loading.somethingWentWrong as RetryBannerBinding).retryButton as View).setOnClickListener(EventClickListener(event, 1))
    }
}
