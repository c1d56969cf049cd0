/*
 * Fetches live news for a category, loads the paged list, and streams the stored list for a tag.
 */
package repository

import com.selrerio.model.MiteVel
import com.selrerio.model.MiteVelCategory
import kotlinx.coroutines.flow.Flow
import result.Result2

interface LiveNewsRepository {
    suspend fun fetchMiteVel(category: MiteVelCategory): Result2<List<MiteVel>>

    suspend fun getMiteVelList(
        refreshPage: Boolean,
        fetchFromLocal: Boolean,
        lang: String?,
        country: String?,
        page: Int,
        fetchFromRemote: Boolean,
        category: MiteVelCategory?,
    ): Result2<List<MiteVel>>

    /**
     * Unlike the two loads, this gives the bare list rather than a Result2.
     */
    fun getMiteVelListFlow(tag: String): Flow<List<MiteVel>>
}
