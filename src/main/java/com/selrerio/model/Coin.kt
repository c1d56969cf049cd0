package com.selrerio.model

import android.os.Parcelable
import app.ui.diff.Identifiable
import kotlinx.parcelize.Parcelize

/**
 * A coin of the markets list, as CoinDtoMapper builds it from the coin list and coin detail
 * responses. The screens read some fields under their display names (currentPrice, rank, ...).
 */
@Parcelize
data class Coin(
    val id: Long,
    val name: String,
    val symbol: String,
    val slug: String,
    val maxSupply: Double?,
    val circulatingSupply: Double?,
    val totalSupply: Double?,
    val category: String,
    val description: String,
    val logo: String,
    val price: Double?,
    val volume24H: Double?,
    val volumeChange24H: Double?,
    val percentChange1H: Double?,
    val percentChange24H: Double?,
    val percentChange7D: Double?,
    val percentChange30D: Double?,
    val percentChange60D: Double?,
    val percentChange90D: Double?,
    val marketCap: Double?,
    val marketCapDominance: Double?,
    val fullyDilutedMarketCap: Double?,
    val chart7Day: String,
    val cmcRank: Int
) : Parcelable, Identifiable {

    override val uuid: String get() = id.toString()

    val currentPrice: Double? get() = price
    val volume24h: Double? get() = volume24H
    val volume24hPercent: Double? get() = volumeChange24H
    val percentChange24h: Double? get() = percentChange24H
    val rank: Int get() = cmcRank
    val imageUrl: String get() = logo

    /** Direction of a sort; value is the API's sort_order. */
    enum class SortType(val value: String) {
        Ascending("asc"),
        Descending("desc");

        fun opposite(): SortType = if (this == Ascending) Descending else Ascending
    }

    /** Column the markets list is sorted by; value is the API's sort_by. */
    enum class SortBy(val value: String) {
        Rank("rank"),
        PercentChange24h("percent_change_24h")
    }
}
