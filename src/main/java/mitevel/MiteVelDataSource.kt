package mitevel

import com.selrerio.model.MiteVel
import com.selrerio.model.MiteVelCategory
import result.Result2

/**
 * Live news from the backend, paged by offset per category.
 */
interface MiteVelDataSource {
    suspend fun getLatestMiteVel(category: MiteVelCategory?): Result2<List<MiteVel>>

    suspend fun getMiteVelList(
        resetPage: Boolean,
        force: Boolean,
        search: String?,
        tag: String?,
        page: Int,
        onlyOnPaging: Boolean,
        category: MiteVelCategory?
    ): Result2<List<MiteVel>>
}
