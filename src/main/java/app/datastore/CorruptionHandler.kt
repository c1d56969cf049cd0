/*
 * Rethrows every DataStore corruption exception as is instead of supplying replacement data.
 */
package app.datastore

import androidx.datastore.core.CorruptionException

class CorruptionHandler<T : Any> : androidx.datastore.core.CorruptionHandler<T> {
    override suspend fun handleCorruption(ex: CorruptionException): T {

        throw ex
    }
}
