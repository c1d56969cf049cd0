/*
 * Implements SettingRepository by passing every call straight to the injected preferences
 * SettingsRepository. Each getter returns that store's Flow unchanged, and each setter is a
 * suspend call that saves through it. No state, caching or mapping is held here, so defaults,
 * emissions and write order are all the local store's own.
 */
package com.selrerio.data.repository.setting

import com.selrerio.model.CachedCategory
import com.selrerio.model.CachedMiteVelCategory
import com.selrerio.model.Category
import com.selrerio.model.DarkMode
import com.selrerio.model.MiteVelCategory
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import preferences.SettingsRepository
import repository.SettingRepository

class SettingRepositoryImpl @Inject constructor(
    private val local: SettingsRepository
) : SettingRepository {
    override fun getDarkMode(): Flow<DarkMode> = local.getDarkMode()

    /**
     * The cached list is the store's categories list, the same one setCategories writes.
     */
    override fun getCachedCategories(): Flow<List<CachedCategory>> = local.getCategories()

    /**
     * The selected category is read from the store's single category entry, which
     * setCurrentCategory writes through local.setCategory.
     */
    override fun getSelectedCategory(): Flow<Category> = local.getCategory()

    override fun getMiteVelCategories(): Flow<List<CachedMiteVelCategory>> = local.getMiteVelCategories()

    override fun getMiteVelCategory(): Flow<MiteVelCategory> = local.getMiteVelCategory()

    override fun getTracking(): Flow<Boolean> = local.getTracking()

    override fun getAnalyticsTracking(): Flow<Boolean> = local.getAnalyticsTracking()

    override fun getApptentiveTracking(): Flow<Boolean> = local.getApptentiveTracking()

    override fun getCategoryRedDot(): Flow<Boolean> = local.getCategoryRedDot()

    override suspend fun setDarkMode(darkMode: DarkMode) = local.saveDarkMode(darkMode)

    override suspend fun setTracking(enabled: Boolean) = local.saveTracking(enabled)

    override suspend fun setAnalyticsTracking(enabled: Boolean) = local.saveAnalyticsTracking(enabled)

    override suspend fun setApptentiveTracking(enabled: Boolean) = local.saveApptentiveTracking(enabled)

    override suspend fun setCategories(categories: List<CachedCategory>) = local.setCategories(categories)

    override suspend fun setCategoryRedDot(enabled: Boolean) = local.setCategoryRedDot(enabled)

    /**
     * This writes the same entry that getSelectedCategory observes, so its collectors see the new
     * category.
     */
    override suspend fun setCurrentCategory(category: Category) = local.setCategory(category)

    override suspend fun setCurrentMiteVelCategory(category: MiteVelCategory) =
        local.setMiteVelCategory(category)
}
