/*
 * Describes a project decoded from snake_case JSON by kotlinx.serialization, with public_sale_date
 * turned into a java.util.Date through DateSerializer.
 */
package com.selrerio.data.model.dto

import data.network.DateSerializer
import java.util.Date
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field is nullable with a null default, so absent keys decode to null. unit_price stays a
 * string, and both the images list and its entries may be null. Callers must check for null before
 * using any field.
 */
@Serializable
data class TalvoViaProjectDto(
    @SerialName("blockchain_technology")
    val blockchainTechnology: String? = null,
    val description: String? = null,
    val id: Long? = null,
    val images: List<String?>? = null,
    @SerialName("instagram_url")
    val instagramUrl: String? = null,
    @SerialName("max_number_of_tokens")
    val maxNumberOfTokens: Int? = null,
    val name: String? = null,
    @SerialName("opensea_url")
    val openseaUrl: String? = null,
    @SerialName("project_logo_uri")
    val projectLogo: String? = null,
    @SerialName("public_sale_date")
    @Serializable(with = DateSerializer::class)
    val publicSaleDate: Date? = null,
    @SerialName("discord_url")
    val discordUrl: String? = null,
    @SerialName("twitter_url")
    val twitterUrl: String? = null,
    @SerialName("unit_price")
    val unitPrice: String? = null,
    @SerialName("website_url")
    val websiteUrl: String? = null
)
