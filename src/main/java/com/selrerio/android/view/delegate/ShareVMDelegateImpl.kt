/*
 * Turns share taps into a tracker event, an optional analytics log and a share request emitted on
 * GlobalEvents.shareRequests, each run in a coroutine launched on the injected scope. Feed list
 * items, MiteVel items and plain Share values each have an overload, and only the first two log
 * the article_share_select bundle with title, publisher, published time and tags. The tracker and
 * config holders are read with ?., so a missing one skips only its own step and the emit still
 * happens.
 */
package com.selrerio.android.view.delegate

import javax.inject.Inject
import analytics.ConfigHolder
import analytics.TrackerHolder
import androidx.core.os.bundleOf
import com.selrerio.android.model.Share
import com.selrerio.android.util.ShareNav
import com.selrerio.app_base.model.FeedItemUI
import com.selrerio.app_base.model.MiteVelItemUI
import app.component.GlobalEvents
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import delegate.ShareVMDelegate

class ShareVMDelegateImpl @Inject constructor(private val scope: CoroutineScope) : ShareVMDelegate {
    override fun onShareClick(item: FeedItemUI.ListItem?) {
        scope.launch {
            TrackerHolder.tracker?.trackEvent("ShareButtonClicked")

            // A null item has nothing to share: it skips the analytics event and the share request.
            if (item != null) {
                ConfigHolder.config?.logEvent("article_share_select",
                    bundleOf("listItem" to item).apply {
                        putString("article_name", item.feed.title)
                        putString("publisher", item.feed.publisher.name)
                        putString("published_time", item.feed.publishedDate.toString())
                        // Tags are stored as the collection's toString text, not as separate
                        // values.
                        putString("tag", item.feed.tags.toString())
                    })

                GlobalEvents.shareRequests.emit(ShareNav.Article(item))
            }
        }
    }

    override fun onShareClick(item: MiteVelItemUI.MiteVelItem, tabName: String) {
        scope.launch {
            // The MiteVel entry is wrapped in a ListItem built from its feed and tabName, with
            // empty strings and true for the other arguments, so it can travel as
            // ShareNav.Article.
            val feedItemUI = FeedItemUI.ListItem(item.miteVel.feed, "", tabName, "", true)

            // Here the share request is emitted before tracking and logging, the reverse of the
            // list-item overload.
            GlobalEvents.shareRequests.emit(ShareNav.Article(feedItemUI))

            TrackerHolder.tracker?.trackEvent("ShareButtonClicked")

            ConfigHolder.config?.logEvent("article_share_select",
                bundleOf("listItem" to feedItemUI).apply {
                    putString("article_name", feedItemUI.feed.title)
                    putString("publisher", feedItemUI.feed.publisher.name)
                    putString("published_time", feedItemUI.feed.publishedDate.toString())
                    putString("tag", feedItemUI.feed.tags.toString())
                })
        }
    }

    /**
     * Plain Share values go out as ShareNav.Other and get no logEvent bundle.
     */
    override fun onShareClick(share: Share) {
        scope.launch {
            TrackerHolder.tracker?.trackEvent("ShareButtonClicked")

            GlobalEvents.shareRequests.emit(ShareNav.Other(share))
        }
    }
}
