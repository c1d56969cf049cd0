package publisher

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Follows made on this device since the last sign-in or sign-out, by publisher id.
 */
object PublisherFavoritesCache {
    val favorites = MutableStateFlow<Map<Long, Boolean>>(emptyMap())
}
