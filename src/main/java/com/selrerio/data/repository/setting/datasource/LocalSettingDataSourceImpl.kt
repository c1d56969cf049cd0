/*
 * Implements SettingsRepository over a Preferences DataStore, except for the selected Category and
 * MiteVelCategory, which live only in MutableStateFlows and restart at their defaults with each
 * instance. The DataStore getters map dataStore.data to one key, supply a default when the key is
 * absent, and share the result in the injected scope with a replay of one, so a late collector
 * gets the latest value at once. Category lists are stored as JSON strings through the injected
 * Json. Setters are suspend functions that write one key through dataStore.edit.
 */
package com.selrerio.data.repository.setting.datasource

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import com.selrerio.model.CachedCategory
import com.selrerio.model.CachedMiteVelCategory
import com.selrerio.model.Category
import com.selrerio.model.DarkMode
import com.selrerio.model.MiteVelCategory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import preferences.SettingsRepository
import data.network.PreferenceKeys
import sharing.SharingDefaults

class LocalSettingDataSourceImpl(
    private val dataStore: DataStore<Preferences>,
    private val json: Json,
    private val dispatcher: CoroutineScope
) : SettingsRepository {

    /**
     * Not persisted, so it starts at Category.latest with each new instance. getCategory hands out
     * this same flow, so collectors see every setCategory.
     */
    private val categoryFlow = MutableStateFlow(Category.latest)
    /**
     * Held in memory only, so each new instance starts at MiteVelCategory.news.
     */
    private val miteVelCategoryFlow = MutableStateFlow(MiteVelCategory.news)

    /**
     * If the key is missing or its JSON decodes to null, every Category value is returned as
     * CachedCategory(it, true), so all categories come back enabled.
     */
    override fun getCategories(): Flow<List<CachedCategory>> {
        return dataStore.data.map { preferences ->
            preferences[PreferenceKeys.categories]?.let {
                json.decodeFromString<List<CachedCategory>?>(it)
            } ?: Category.values().map { CachedCategory(it, true) }
        }.shareIn(dispatcher, SharingDefaults.started, 1)
    }

    /**
     * distinctUntilChanged compares the raw stored strings before decoding, so DataStore writes to
     * other keys emit nothing here. A missing key yields DarkMode.SYSTEM.
     */
    override fun getDarkMode(): Flow<DarkMode> {
        return dataStore.data.map { preferences ->
            preferences[PreferenceKeys.darkModePrefix]
        }.shareIn(dispatcher, SharingDefaults.started, 1)
            .distinctUntilChanged()
            .map { value ->
                value?.let {
                    json.decodeFromString<DarkMode>(it)
                } ?: DarkMode.SYSTEM
            }
    }

    /**
     * The default is applied after distinctUntilChanged, so going from an absent key to a stored
     * false emits false twice, because null and false differ before the mapping.
     */
    override fun getApptentiveTracking(): Flow<Boolean> {
        return dataStore.data.map { preferences ->
            preferences[PreferenceKeys.apptentiveTrack]
        }.shareIn(dispatcher, SharingDefaults.started, 1)
            .distinctUntilChanged()
            .map { it ?: false }
    }

    /**
     * Writes the enum's toString form under darkModePrefix, the key that getDarkMode reads.
     */
    override suspend fun saveDarkMode(mode: DarkMode) {
        dataStore.edit { preferences ->
            preferences[PreferenceKeys.darkModePrefix] = mode.toString()
        }
    }

    override fun getTracking(): Flow<Boolean> {
        return dataStore.data.map { preferences ->
            preferences[PreferenceKeys.trackEnabled]
        }.shareIn(dispatcher, SharingDefaults.started, 1)
            .distinctUntilChanged()
            .map { it ?: false }
    }

    /**
     * getCategoryRedDot treats an absent key as true, so only a stored false makes it report
     * false.
     */
    override suspend fun setCategoryRedDot(enabled: Boolean) {
        dataStore.edit { preferences ->
            preferences[PreferenceKeys.categoryRedDot] = enabled
        }
    }

    override fun getAnalyticsTracking(): Flow<Boolean> {
        return dataStore.data.map { preferences ->
            preferences[PreferenceKeys.analyticsTrack]
        }.shareIn(dispatcher, SharingDefaults.started, 1)
            .distinctUntilChanged()
            .map { it ?: false }
    }

    /**
     * Overwrites the whole stored list with its JSON encoding, which getCategories decodes.
     */
    override suspend fun setCategories(categories: List<CachedCategory>) {
        dataStore.edit { preferences ->
            preferences[PreferenceKeys.categories] = json.encodeToString(categories)
        }
    }

    /**
     * Returns the in-memory flow itself, so it replays the current value and never reads
     * DataStore.
     */
    override fun getMiteVelCategory(): Flow<MiteVelCategory> {
        return miteVelCategoryFlow
    }

    /**
     * It has no distinctUntilChanged, so a write to any DataStore key re-emits this value even
     * when categoryRedDot did not change.
     */
    override fun getCategoryRedDot(): Flow<Boolean> {
        return dataStore.data.map { preferences ->
            preferences[PreferenceKeys.categoryRedDot] ?: true
        }.shareIn(dispatcher, SharingDefaults.started, 1)
    }

    /**
     * Changes memory only. StateFlow drops a value equal to the current one, so setting the same
     * category again emits nothing.
     */
    override suspend fun setCategory(category: Category) {
        categoryFlow.value = category
    }

    override suspend fun saveTracking(enabled: Boolean) {
        dataStore.edit { preferences ->
            preferences[PreferenceKeys.trackEnabled] = enabled
        }
    }

    override fun getCategory(): Flow<Category> {
        return categoryFlow
    }

    override suspend fun saveAnalyticsTracking(enabled: Boolean) {
        dataStore.edit {
            it[PreferenceKeys.analyticsTrack] = enabled
        }
    }

    override suspend fun setMiteVelCategory(category: MiteVelCategory) {
        miteVelCategoryFlow.value = category
    }

    /**
     * Written under apptentiveTrack, the key that getApptentiveTracking reads with a default of
     * false.
     */
    override suspend fun saveApptentiveTracking(value: Boolean) {
        dataStore.edit {
            it[PreferenceKeys.apptentiveTrack] = value
        }
    }

    /**
     * Each call starts its own shareIn in the injected scope with a replay of one, as the other
     * DataStore getters do.
     */
    override fun getMiteVelCategories(): Flow<List<CachedMiteVelCategory>> {
        return dataStore.data.map { preferences ->
            preferences[PreferenceKeys.miteVelCategories]?.let {
                // A missing key or JSON null falls back to one entry per MiteVelCategory value.
                json.decodeFromString<List<CachedMiteVelCategory>?>(it)
            } ?: MiteVelCategory.values().map { CachedMiteVelCategory(it) }
        }.shareIn(dispatcher, SharingDefaults.started, 1)
    }
}
