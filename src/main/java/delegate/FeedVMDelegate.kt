/*
 * Declares two suspend transforms from feed models to list UI items. Each takes an optional map of
 * bookmark states keyed by feed id, plus a headline string.
 */
package delegate

import com.selrerio.app_base.model.FeedItemUI
import com.selrerio.model.Feed
import com.selrerio.model.FeedType
import domain.BookmarkState

/**
 * Turns feeds into list items, applying the cached bookmark states.
 */
interface FeedVMDelegate {
    /**
     * A flat list of feeds yields only ListItem rows; feedMap may be null.
     */
    suspend fun analyzeFeedList(
        list: List<Feed>,
        feedMap: Map<Long, BookmarkState>?,
        headLine: String
    ): List<FeedItemUI.ListItem>

    /**
     * The result type is the wider FeedItemUI, so rows other than ListItem are allowed.
     */
    suspend fun analyzeFeedType(
        list: List<FeedType>,
        feedMap: Map<Long, BookmarkState>?,
        headLine: String
    ): List<FeedItemUI>
}
