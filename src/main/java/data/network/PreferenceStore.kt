/*
 * Reads string preferences as a Flow of nullable values and writes or deletes them through
 * suspending calls, keyed by DataStore String keys.
 */
package data.network

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow

interface PreferenceStore {
    fun observe(key: Preferences.Key<String>): Flow<String?>
    suspend fun remove(key: Preferences.Key<String>)
    suspend fun put(key: Preferences.Key<String>, value: String)

}
