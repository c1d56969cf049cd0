package app.datastore2

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.CoroutineScope
import kotlin.properties.ReadOnlyProperty

/**
 * A [ReadOnlyProperty] for a [DataStore] of [Preferences], built from [name], [produce] and [scope].
 */
internal class DataStoreDelegate constructor(
    private val name: String,
    private val produce: (Context) -> List<DataMigration<Preferences>>,
    private val scope: CoroutineScope
) : ReadOnlyProperty<Context, DataStore<Preferences>> {
    /**
     * Volatile so a value written by one thread is seen by readers that do not take the lock.
     */
    @Volatile
    private var instance: DataStore<Preferences>? = null
    /**
     * Private monitor for guarding instance; no outside code can synchronize on it.
     */
    private val lock = Any()

}
