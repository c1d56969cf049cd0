package com.selrerio.android.view.feed.page

import analytics.ConfigHolder
import android.os.Bundle
import com.selrerio.app_base.model.FeedItemUI

/**
 * Logs each user swipe of a large banner with the article it lands on, like the banner clicks.
 */
class BannerSwipeCallback : FeedAdapter.FeedPageCallback {
    override fun onSwipeNext(item: FeedItemUI.ListItem) = log(item, "next")

    override fun onSwipePrevious(item: FeedItemUI.ListItem) = log(item, "previous")

    private fun log(item: FeedItemUI.ListItem, direction: String) {
        ConfigHolder.config?.logEvent("banner_swipe", Bundle().apply {
            putString("article_name", item.feed.title)
            putString("banner_type", "Large Banner")
            putString("direction", direction)
        })
    }
}
