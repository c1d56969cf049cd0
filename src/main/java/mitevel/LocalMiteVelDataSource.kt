/*
 * Stores live news for a category and streams the stored list back by tag.
 */
package mitevel

import com.selrerio.model.MiteVel
import com.selrerio.model.MiteVelCategory
import kotlinx.coroutines.flow.Flow

interface LocalMiteVelDataSource {
    suspend fun insertMiteVel(newItems: List<MiteVel>, refreshPage: Boolean, category: MiteVelCategory)
    fun getMiteVelListFlow(tag: String): Flow<List<MiteVel>>
}
