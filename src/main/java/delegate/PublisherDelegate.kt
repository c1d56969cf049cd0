/*
 * Declares the publisher contract: a fetch by name or a direct set, a Flow of the current
 * publisher, a follow state and a follow click.
 */
package delegate

import com.selrerio.app_base.model.FeedItemUI
import com.selrerio.model.Publisher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * One publisher and whether the user follows it.
 */
interface PublisherDelegate {
    fun fetchPublisher(publisher: String)

    fun setPublisher(publisher: Publisher?)

    fun getPublisherFlow(): Flow<Publisher?>

    /**
     * The state is nullable, so it has a third value besides followed and not followed.
     */
    val isFollowedState: StateFlow<Boolean?>

    fun onClickFollow(item: FeedItemUI.ListItem?)
}
