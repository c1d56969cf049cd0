/*
 * Serializable wrapper that sorts feed items into featured banners, main banners and a regular
 * listing; each list and each element may be null.
 */
package com.selrerio.data.model.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FeedListDto(
    @SerialName("featured_banners")
    val featuredBannerDtos: List<FeedDto?>? = null,
    @SerialName("main_banners")
    val mainBannerDtos: List<FeedDto?>? = null,
    @SerialName("regular_listing")
    val regularListingDto: List<FeedDto?>? = null
)
