/*
 * Holds one publisher record decoded from JSON, mapping snake_case keys to camelCase properties.
 */
package com.selrerio.data.model.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so missing keys still decode.
 */
@Serializable
data class PublisherDto(
    val id: Long? = null,
    val description: String? = null,
    val publisher: String? = null,
    @SerialName("publisher_logo") val publisherLogo: String? = null,
    @SerialName("publisher_name") val publisherName: String? = null,
    @SerialName("rss_url") val rssUrl: String? = null,
    @SerialName("is_followed") val isFollowed: Boolean? = null,
)
