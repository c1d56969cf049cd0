package app.datastore

import androidx.datastore.core.CorruptionException

class CorruptionHandler<T : Any> : v0.a_2<T> {
    override suspend fun a(ex: CorruptionException): T {

        // Rethrows rather than returning a replacement value, so corruption reaches the caller.
        throw ex
    }
}
