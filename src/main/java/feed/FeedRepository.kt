package feed

import com.selrerio.model.Category
import com.selrerio.model.FeedType
import kotlinx.coroutines.flow.Flow
import result.Result2

/**
 * News feed pages from the backend; the pages of a category are also kept for observers.
 */
interface FeedRepository {
    fun observeFeedTypes(tag: String): Flow<List<FeedType>>

    suspend fun getFeedList(
        refresh: Boolean,
        filter: String?,
        tag: String?,
        page: Int,
        usePageCount: Boolean,
        category: Category?
    ): Result2<List<FeedType>>
}
