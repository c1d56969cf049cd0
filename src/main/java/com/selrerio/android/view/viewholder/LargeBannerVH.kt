/*
 * Shows a feed row of large banners in an infinite horizontal pager with a dot indicator, and
 * moves it to the next page every three seconds. The nested BaseFeedAdapter forwards clicks to the
 * outer callback, pausing auto-swipe around a "more" click until that callback's completion lambda
 * runs. A page-change callback on the inner ViewPager2 drives the indicator, pauses auto-swipe
 * while the user drags and restarts it once scrolling settles. It also reports user swipes to
 * pageListener. Swipe reports index bannerItems by the pager's current item, so they rely on the
 * list stored by bind.
 */
package com.selrerio.android.view.viewholder

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.selrerio.android.R
import com.selrerio.android.view.feed.page.FeedAdapter
import com.selrerio.app_base.model.FeedItemUI
import com.bumptech.glide.RequestManager
import app.databinding.BannerBinding
import extensions.dimension
import extensions.smallPadding
import extensions.tinyPadding
import com.selrerio.android.widget.InfiniteViewPager2
import com.zhpan.indicator.IndicatorView
import app.feed.ui.BaseFeedAdapter
import app.view.holders.RowItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import logging.LogHelper
import java.util.concurrent.TimeUnit

class LargeBannerVH(
    private val binding: BannerBinding,
    requestManager: RequestManager,
    callback: FeedAdapter.FeedClickCallback,
    pageListener: FeedAdapter.FeedPageCallback?,
) : RecyclerView.ViewHolder(binding.root), RowItem {
    private val largeBannerPagerAdapter = BaseFeedAdapter(requestManager, isLarge = true, object :
        FeedAdapter.FeedClickCallback {
        // Auto-swipe is stopped while the outer callback handles the click, and the lambda passed
        // to it restarts auto-swipe once that callback signals it is done.
        override fun onClickMore(view: View, position: Int, item: FeedItemUI.ListItem, onFinished: () -> Unit) {
            stopAutoSwipe()
            callback.onClickMore(view, position, item) {
                autoSwipeBanner()
            }

        }

        override fun onItemClick(view: View?, position: Int, item: FeedItemUI.ListItem) {
            callback.onItemClick(view, position, item)
        }

    })

    private val padding = binding.root.context.tinyPadding()
    private val itemSpacing = binding.root.context.smallPadding().toInt()
    /**
     * Holds the list from the last bind and is empty until then; onPageSelected indexes it by
     * pager.currentItem.
     */
    private var bannerItems: List<FeedItemUI.ListItem> = listOf()
    /**
     * Non-null while an auto-swipe coroutine is running, which is how autoSwipeBanner keeps to a
     * single loop.
     */
    private var autoSwipeJob: Job? = null

    private val scope = CoroutineScope(Job() + Dispatchers.Main)
    /**
     * True only between a drag that is not a fake drag and the next idle state; onPageSelected
     * reports a swipe direction only while it is set.
     */
    private var isUserScrolling = false

    init {
        val pager = binding.secondView as InfiniteViewPager2
        pager.setAdapter(largeBannerPagerAdapter)
        pager.viewPager2.offscreenPageLimit = 1

        val recyclerView = pager.internalRecyclerView
        // Padding each side by tinyPadding plus smallPadding, with clipToPadding off, lets
        // neighbouring pages show at the edges; with tinyPadding 4px and smallPadding 8px the
        // offset would be 12px.
        val offset = (padding + itemSpacing).toInt()
        recyclerView.setPadding(offset, 0, offset, 0)
        recyclerView.clipToPadding = false
        recyclerView.clipChildren = false

        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val layoutParams = view.layoutParams as RecyclerView.LayoutParams
                layoutParams.viewLayoutPosition
                outRect.set(0, 0, 0, 0)
                // Every page except adapter position 0 gets itemSpacing on its left and all pages
                // get it on the right, so two adjacent pages sit 2 × itemSpacing apart.
                if (parent.getChildAdapterPosition(view) > DEFAULT_POSITION) {
                    outRect.left = itemSpacing
                }
                outRect.right = itemSpacing
            }
        })

        val indicator = binding.firstView as IndicatorView
        val context = binding.root.context
        val dotSize = context.dimension(R.dimen.indicator_size)
        // Dots of dotSize (normal and checked width, height), smallPadding apart.
        with(indicator) {
            setSliderWidth(dotSize, dotSize)
            setSliderHeight(dotSize)
        }
        val activeWidth = context.smallPadding()
        indicator.setSliderGap(activeWidth)

        val viewPager2 = pager.viewPager2
        viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            private var previousPosition = DEFAULT_POSITION
            override fun onPageScrollStateChanged(state: Int) {
                when (state) {
                    ViewPager2.SCROLL_STATE_DRAGGING -> {
                        // A fake drag counts as programmatic movement: it clears the user flag and
                        // starts auto-swipe instead of stopping it.
                        if (pager.viewPager2.isFakeDragging) {
                            isUserScrolling = false
                            LogHelper.debug("is auto scroll")
                            autoSwipeBanner()
                            return
                        }
                        // A real drag cancels the timer so the loop does not move the page while
                        // the user is swiping.
                        isUserScrolling = true
                        LogHelper.debug("is user scroll")
                        stopAutoSwipe()
                    }
                    ViewPager2.SCROLL_STATE_IDLE -> {
                        // Once scrolling settles, auto-swipe restarts; if a job is still running
                        // the call does nothing.
                        isUserScrolling = false
                        autoSwipeBanner()
                    }
                }
            }


            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // The indicator is given pager.currentItem rather than the raw position argument
                // this callback receives.
                indicator.onPageScrolled(
                    pager.currentItem,
                    positionOffset,
                    positionOffsetPixels
                )
            }


            override fun onPageSelected(position: Int) {
                val pos = pager.currentItem
                indicator.onPageSelected(pos)
                // Only user-driven page changes report the swipe direction
                if (isUserScrolling) {
                    // Direction compares the raw ViewPager2 positions; for example, previous 5 and
                    // new 6 calls onSwipeNext with bannerItems[pager.currentItem].
                    if (previousPosition < position) {
                        pageListener?.onSwipeNext(bannerItems[pos])
                    } else if (previousPosition > position) {
                        pageListener?.onSwipePrevious(bannerItems[pos])
                    }
                }
                // Updated on every selection, auto-swipes included, so the next user swipe is
                // compared with the page actually shown.
                previousPosition = position
            }
        })

    }


    /**
     * Exposes the pager's internal LayoutManager through RowItem's animator property.
     */
    override val animator: RecyclerView.LayoutManager? get() = (binding.secondView as InfiniteViewPager2).internalRecyclerView.layoutManager


    override val id: Int
        get() = R.layout.large_banner_pager

    /**
     * Called by FeedAdapter for each large banner row: the pager shows its items, and swipes report
     * them to pageListener.
     */
    fun bind(item: FeedItemUI.LargeBanner) {
        bannerItems = item.items
        // The indicator's page count follows the list size, so there is one dot per banner.
        largeBannerPagerAdapter.submitList(item.items)
        (binding.firstView as IndicatorView).setPageSize(item.items.size)
    }

    fun autoSwipeBanner(){
        // Makes repeated calls from idle, fake drags and finished "more" clicks a no-op while a
        // loop is running.
        if (autoSwipeJob != null) return
        LogHelper.debug("auto swipe banner")
        autoSwipeJob = scope.launch {
            // Waits three seconds before the first move; the loop then smooth-scrolls to
            // getNextItem every three seconds until the job is cancelled.
            yield()
            delay(TimeUnit.SECONDS.toMillis(3))
            while (true) {
                val pager = binding.secondView as InfiniteViewPager2
                pager.viewPager2.setCurrentItem(pager.getNextItem(), true)
                yield()
                delay(TimeUnit.SECONDS.toMillis(3))
            }
        }
    }

    fun stopAutoSwipe(){
        LogHelper.debug("cancel auto swipe")
        // Clearing the job lets the next autoSwipeBanner call start a new loop; with no job this
        // only logs.
        autoSwipeJob?.cancel()
        autoSwipeJob = null
    }

    companion object {
        const val DEFAULT_POSITION = 0

    }

}
