/*
 * Contract for stored feeds: insertFeed writes a FeedType list for a category, and
 * observeFeedTypes streams the lists for a tag.
 */
package app.feed2

import com.selrerio.model.Category
import com.selrerio.model.FeedType
import kotlinx.coroutines.flow.Flow

interface FeedPreferences {

    suspend fun insertFeed(feeds: List<FeedType>, refresh: Boolean, category: Category)

    fun observeFeedTypes(tag: String): Flow<List<FeedType>>
}
