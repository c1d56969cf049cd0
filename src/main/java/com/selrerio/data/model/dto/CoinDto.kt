package com.selrerio.data.model.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A coin of the list; CoinDetailDto adds the detail's fields. Every key may be missing.
 */
@Serializable
open class CoinDto(
    @SerialName("id") val id: Long? = null,
    @SerialName("name") val name: String? = null,
    @SerialName("symbol") val symbol: String? = null,
    @SerialName("slug") val slug: String? = null,
    @SerialName("max_supply") val maxSupply: Double? = null,
    @SerialName("circulating_supply") val circulatingSupply: Double? = null,
    @SerialName("total_supply") val totalSupply: Double? = null,
    @SerialName("category") val category: String? = null,
    @SerialName("description") val description: String? = null,
    @SerialName("logo") val logo: String? = null,
    @SerialName("price") val price: Double? = null,
    @SerialName("volume_24h") val volume24h: Double? = null,
    @SerialName("volume_change_24h") val volumeChange24h: Double? = null,
    @SerialName("percent_change_1h") val percentChange1h: Double? = null,
    @SerialName("percent_change_24h") val percentChange24h: Double? = null,
    @SerialName("percent_change_7d") val percentChange7d: Double? = null,
    @SerialName("percent_change_30d") val percentChange30d: Double? = null,
    @SerialName("percent_change_60d") val percentChange60d: Double? = null,
    @SerialName("percent_change_90d") val percentChange90d: Double? = null,
    @SerialName("market_cap") val marketCap: Double? = null,
    @SerialName("market_cap_dominance") val marketCapDominance: Double? = null,
    @SerialName("fully_diluted_market_cap") val fullyDilutedMarketCap: Double? = null,
    @SerialName("chart_7_days") val chart7Days: String? = null,
    @SerialName("cmc_rank") val cmcRank: Int? = null
)
