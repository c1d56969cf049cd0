/*
 * Contract for loading one page of FeedType items, narrowed by optional filter, tag and category,
 * with the outcome wrapped in Result2.
 */
package app.feed2

import com.selrerio.model.Category
import com.selrerio.model.FeedType
import result.Result2

interface FeedRemote {

    suspend fun getFeedList(
        refresh: Boolean,
        filter: String?,
        tag: String?,
        page: Int,
        usePageCount: Boolean,
        category: Category?
    ): Result2<List<FeedType>>
}
