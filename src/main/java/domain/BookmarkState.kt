package domain

import com.selrerio.model.Feed

/**
 * A bookmark change made on this device, not yet seen in a reloaded list.
 */
sealed class BookmarkState {
    data class Added(val feed: Feed) : BookmarkState()
    data class Removed(val feed: Feed) : BookmarkState()
}
