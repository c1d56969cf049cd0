/*
 * Stores and watches string preferences in a Jetpack DataStore to implement PreferenceStore.
 * Writes run as suspending edit transactions, and their committed results reach observe's flows as
 * new emissions.
 */
package com.selrerio.data.util

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import data.network.PreferenceStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class DataStoreHelperImpl(
    val dataStore: DataStore<Preferences>,
    val scope: CoroutineScope
) : PreferenceStore {

    override fun observe(key: Preferences.Key<String>): Flow<String?> {
        // The stored value as each collector finds it (null means absent), then each change.
        return dataStore.data.map { it[key] }.distinctUntilChanged()
    }

    /**
     * Removing a key that is not stored completes without error, and observers then see null.
     */
    override suspend fun remove(key: Preferences.Key<String>) {
        dataStore.edit {
            it.remove(key)
        }
    }

    /**
     * Overwrites any value already stored under the key.
     */
    override suspend fun put(key: Preferences.Key<String>, value: String) {
        dataStore.edit {
            it[key] = value
        }
    }
}
