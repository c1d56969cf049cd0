/*
 * Tracks follows by publisher id, observable as an id-to-followed map.
 */
package publisher

import kotlinx.coroutines.flow.Flow

interface PublisherLocalSource {
    fun observeFavorites(): Flow<Map<Long, Boolean>>
    suspend fun addFavorite(id: Long)
    suspend fun removeFavorite(id: Long)
}
