/*
 * Reads settings as Flows and writes them through suspend setters. The settings are dark mode, the
 * news categories and the selected one, the live news category, three tracking flags and the
 * category red dot. The live news category list can be read, but no setter here writes it.
 */
package repository

import com.selrerio.model.CachedCategory
import com.selrerio.model.CachedMiteVelCategory
import com.selrerio.model.Category
import com.selrerio.model.DarkMode
import com.selrerio.model.MiteVelCategory
import kotlinx.coroutines.flow.Flow

interface SettingRepository {
    /**
     * GetDarkModeUseCase turns this flow into a Result2 flow.
     */
    fun getDarkMode(): Flow<DarkMode>
    fun getCachedCategories(): Flow<List<CachedCategory>>
    fun getSelectedCategory(): Flow<Category>
    fun getMiteVelCategories(): Flow<List<CachedMiteVelCategory>>
    fun getMiteVelCategory(): Flow<MiteVelCategory>
    fun getTracking(): Flow<Boolean>
    fun getAnalyticsTracking(): Flow<Boolean>
    fun getApptentiveTracking(): Flow<Boolean>
    fun getCategoryRedDot(): Flow<Boolean>
    suspend fun setDarkMode(darkMode: DarkMode)
    suspend fun setTracking(enabled: Boolean)
    suspend fun setAnalyticsTracking(enabled: Boolean)
    suspend fun setApptentiveTracking(enabled: Boolean)
    suspend fun setCategories(categories: List<CachedCategory>)
    suspend fun setCategoryRedDot(enabled: Boolean)
    suspend fun setCurrentCategory(category: Category)
    suspend fun setCurrentMiteVelCategory(category: MiteVelCategory)
}
