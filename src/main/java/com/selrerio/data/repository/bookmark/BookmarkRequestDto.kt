/*
 * Serializable body holding an optional RSS feed id under the JSON key rss_feed_id.
 */
package com.selrerio.data.repository.bookmark

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BookmarkRequestDto(
    @SerialName("rss_feed_id") val rssFeedId: Long? = null
)
