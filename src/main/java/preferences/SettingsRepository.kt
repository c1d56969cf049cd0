/*
 * Reads each setting as a Flow and writes it through a suspend setCategory, setMiteVelCategory or
 * save call. The settings come in pairs: the category list, the selected category, the selected
 * live news category, dark mode, three tracking flags and the category red dot each have a getter
 * and a writer.
 */
package preferences

import com.selrerio.model.CachedCategory
import com.selrerio.model.CachedMiteVelCategory
import com.selrerio.model.Category
import com.selrerio.model.DarkMode
import com.selrerio.model.MiteVelCategory
import kotlinx.coroutines.flow.Flow

/**
 * The settings kept on the device (DataStore, and the current categories in memory).
 */
interface SettingsRepository {
    fun getCategories(): Flow<List<CachedCategory>>
    suspend fun setCategories(categories: List<CachedCategory>)
    fun getCategory(): Flow<Category>
    suspend fun setCategory(category: Category)
    /**
     * Read-only here: no method in this interface writes the live news category list.
     */
    fun getMiteVelCategories(): Flow<List<CachedMiteVelCategory>>
    fun getMiteVelCategory(): Flow<MiteVelCategory>
    suspend fun setMiteVelCategory(category: MiteVelCategory)
    fun getDarkMode(): Flow<DarkMode>
    suspend fun saveDarkMode(mode: DarkMode)
    fun getTracking(): Flow<Boolean>
    suspend fun saveTracking(enabled: Boolean)
    fun getAnalyticsTracking(): Flow<Boolean>
    suspend fun saveAnalyticsTracking(enabled: Boolean)
    fun getApptentiveTracking(): Flow<Boolean>
    suspend fun saveApptentiveTracking(value: Boolean)
    fun getCategoryRedDot(): Flow<Boolean>
    suspend fun setCategoryRedDot(enabled: Boolean)
}
