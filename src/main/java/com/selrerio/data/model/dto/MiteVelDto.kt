/*
 * Serializable record decoded from JSON in which every property defaults to null, so an object
 * that lacks any key still decodes and callers must null-check each field.
 */
package com.selrerio.data.model.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import data.network.UnixTimeStampSerializer

/**
 * publishedEpoch goes through UnixTimeStampSerializer rather than plain Long decoding, and tags
 * may be null or contain null entries.
 */
@Serializable
class MiteVelDto(
    val id: Long? = null,
    val title: String? = null,
    val link: String? = null,
    val image: String? = null,
    @SerialName("published_epoch")
    @Serializable(with = UnixTimeStampSerializer::class)
    val publishedEpoch: Long? = null,
    val publisher: String? = null,
    @SerialName("publisher_name") val publisherName: String? = null,
    @SerialName("publisher_logo") val publisherLogo: String? = null,
    val summary: String? = null,
    @SerialName("share_url") val shareUrl: String? = null,
    val source: String? = null,
    val tags: List<String?>? = null,
    val description: String? = null
)
