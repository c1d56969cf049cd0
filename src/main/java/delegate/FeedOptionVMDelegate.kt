package delegate

import app.ui.item.ListItemWrapper

/**
 * The option row of a feed item: bookmark, copy link or share.
 */
interface FeedOptionVMDelegate {
    fun onFeedOptionClick(wrapper: ListItemWrapper)
}
