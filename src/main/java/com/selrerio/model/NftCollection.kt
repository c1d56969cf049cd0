package com.selrerio.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * An NFT collection; a ranking entry adds its rank, volume and verification to it.
 */
@Parcelize
@Serializable
data class NftCollection(
    val slug: String,
    val name: String,
    val imageUrl: String = "",
    val bannerImageUrl: String = "",
    val description: String = "",
    val address: String = "",
    val rank: Int = -1,
    val openSeaUrl: String = "",
    val volume: NftVolume = NftVolume(),
    val aliensAvailable: Boolean = false,
    // Trait type to value to how many items have it.
    val traits: Map<String, Map<String, Int>> = emptyMap(),
    // The collection profile: its size, market stats and links.
    val assetCount: Int = 0,
    val stats: NftCollectionStats = NftCollectionStats(),
    val websiteLink: String = "",
    val discordLink: String = "",
    val telegramLink: String = "",
    val twitterLink: String = "",
    val instagramLink: String = "",
    val twitterUsername: String = "",
    val instagramUsername: String = ""
) : Parcelable
