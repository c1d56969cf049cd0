/*
 * Turns domain feeds into UI list items, applying cached bookmark states and building a publisher
 * line for each one. analyzeFeedList maps a plain list. analyzeFeedType flattens mixed feed types
 * into single items and banners, and each banner holds its own converted items. Every item passes
 * through toListItemUI, which switches to the injected dispatcher and tags the item with a section
 * name.
 */
package com.selrerio.android.view.delegate

import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import android.content.Context
import com.selrerio.android.R
import com.selrerio.app_base.model.FeedItemUI
import com.selrerio.model.Feed
import com.selrerio.model.FeedType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import delegate.FeedVMDelegate
import domain.BookmarkState
import app.common.DateFormatter

class FeedVMDelegateImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val dispatcher: CoroutineDispatcher,
    private val timeFormatter: DateFormatter
) : FeedVMDelegate {
    /**
     * Unlike analyzeFeedType, this does not switch context itself, but each item still moves to
     * the dispatcher inside toListItemUI, and every feed gets the list_regular section.
     */
    override suspend fun analyzeFeedList(
        list: List<Feed>,
        feedMap: Map<Long, BookmarkState>?,
        headLine: String
    ): List<FeedItemUI.ListItem> {
        return list.map { item ->
            toListItemUI(item, feedMap, headLine, "list_regular")
        }
    }

    override suspend fun analyzeFeedType(
        list: List<FeedType>,
        feedMap: Map<Long, BookmarkState>?,
        headLine: String
    ): List<FeedItemUI> = withContext(dispatcher) {
        val items = mutableListOf<FeedItemUI>()
        list.forEach { feedType ->
            when (feedType) {
                is FeedType.Item -> {
                    items.add(toListItemUI(feedType.feed, feedMap, headLine, "list_regular"))
                }
                is FeedType.LargeBanner -> {
                    items.add(FeedItemUI.LargeBanner(
                        items = feedType.list.map {
                            toListItemUI(it, feedMap, headLine, "banner_large")
                        }
                    ))
                }
                is FeedType.SmallBanner -> {
                    // A small banner holding fewer than two feeds is dropped entirely, so a
                    // one-feed list adds nothing to the result.
                    if (feedType.list.size >= 2) {
                        items.add(FeedItemUI.SmallBanner(
                            items = feedType.list.map {
                                toListItemUI(it, feedMap, headLine, "banner_regular")
                            }
                        ))
                    }
                }
            }
        }
        items
    }

    private suspend fun toListItemUI(
        it: Feed,
        feedMap: Map<Long, BookmarkState>?,
        headLine: String,
        section: String
    ): FeedItemUI.ListItem = withContext(dispatcher) {
        // The cached state is looked up by feed id, and a null map, a missing id or any other
        // state keeps the feed's own isBookmark value.
        val cache = feedMap?.get(it.id)
        FeedItemUI.ListItem(
            source = headLine,
            feed = when (cache) {
                is BookmarkState.Added -> it.copy(isBookmark = true)
                is BookmarkState.Removed -> it.copy(isBookmark = false)
                else -> it
            },
            publisherFormat = it.publisher.name +
                context.getString(R.string.dot_with_spaces) +
                timeFormatter.formatRelativeTime(context, it.publishedDate),
            smallSource = section
        )
    }
}
