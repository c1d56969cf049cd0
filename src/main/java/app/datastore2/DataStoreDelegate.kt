/*
 * Backs a Context property with one lazily created preferences DataStore. Double-checked locking
 * ensures concurrent first reads build it only once. The file comes from name, the migrations from
 * produce, and the store runs in scope. Every later read returns the same instance, whatever
 * Context asks.
 */
package app.datastore2

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import kotlinx.coroutines.CoroutineScope
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A [ReadOnlyProperty] for a [DataStore] of [Preferences], built from [name], [produce] and [scope].
 */
internal class DataStoreDelegate constructor(
    private val name: String,
    private val produce: (Context) -> List<DataMigration<Preferences>>,
    private val scope: CoroutineScope
) : ReadOnlyProperty<Context, DataStore<Preferences>> {
    /**
     * Volatile lets the unlocked fast path see a store that another thread published.
     */
    @Volatile
    private var instance: DataStore<Preferences>? = null
    private val lock = Any()

    override fun getValue(thisRef: Context, property: KProperty<*>): DataStore<Preferences> {
        return instance ?: synchronized(lock) {
            if (instance == null) {
                // The application context is used for both the migrations and the file, so the
                // store never holds the Context that first read it.
                val applicationContext = thisRef.applicationContext
                instance = PreferenceDataStoreFactory.create(
                    migrations = produce(applicationContext),
                    scope = scope
                ) {
                    applicationContext.preferencesDataStoreFile(name)
                }
            }
            instance!!
        }
    }
}
