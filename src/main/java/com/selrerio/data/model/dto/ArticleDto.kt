/*
 * Models an article decoded by kotlinx.serialization. Each property is nullable and defaults to
 * null, so a missing key decodes as null. SerialName maps the snake_case keys, and the publish
 * time goes through UnixTimeStampSerializer.
 */
package com.selrerio.data.model.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import data.network.UnixTimeStampSerializer

@Serializable
class ArticleDto(
    val body: List<ArticleBodyDto?>? = null,
    val id: Long? = null,
    val image: String? = null,
    @SerialName("share_url")
    val shareUrl: String? = null,
    val link: String? = null,
    @SerialName("published_epoch")
    @Serializable(with = UnixTimeStampSerializer::class)
    val publishedEpoch: Long? = null,
    @SerialName("publisher_name")
    val publisherName: String? = null,
    @SerialName("publisher_logo")
    val publisherLogo: String? = null,
    val publisher: String? = null,
    val tags: List<String?>? = null,
    val title: String? = null,
    val description: String? = null,
) {
    /**
     * Entries in the body list may themselves be null, and view_type stays a raw string.
     */
    @Serializable
    data class ArticleBodyDto(
        val content: String? = null,
        @SerialName("view_type")
        val viewType: String? = null,
        val width: Int? = null,
        val height: Int? = null
    )
}
