/*
 * Serializable model of one feed item that maps snake_case JSON keys onto camelCase properties;
 * every field is nullable and defaults to null when missing, and tags may contain null entries.
 */
package com.selrerio.data.model.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Unlike the other DTOs this is a plain class, so it has no generated equals, hashCode or copy.
 */
@Serializable
class FeedDto(
    val id: Long? = null,
    val image: String? = null,
    @SerialName("share_url")
    val shareUrl: String? = null,
    @SerialName("link")
    val link: String? = null,
    @SerialName("published_epoch")
    val publishedEpoch: Long? = null,
    @SerialName("publisher_name")
    val publisherName: String? = null,
    @SerialName("publisher_logo")
    val publisherLogo: String? = null,
    val publisher: String? = null,
    val tags: List<String?>? = null,
    val title: String? = null,
    val description: String? = null,
    @SerialName("is_bookmarked")
    val isBookmarked: Boolean? = null
)
