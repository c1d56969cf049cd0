/*
 * Adds a dataStore extension to Context, backed by one Preferences DataStore file named aliens.
 */
package app.network

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

object AppDataStore {

    val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
        name = "aliens"
    )
}
