package delegate

import com.selrerio.app_base.model.FeedItemUI
import domain.BookmarkState
import kotlinx.coroutines.flow.Flow

/**
 * Bookmarks of feed items: the cached state per feed id, and the toggle.
 */
interface BookmarkVMDelegate {
    val bookmarkedIds: Flow<Map<Long, BookmarkState>>

    fun onClickBookmark(feedItem: FeedItemUI.ListItem)
}
