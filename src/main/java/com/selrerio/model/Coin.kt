/*
 * A coin is a Parcelable data class that list diffing identifies by its numeric id. It carries two
 * enums whose value strings are sent as the sort order and the sort field of the coin list query.
 */
package com.selrerio.model

import app.ui.diff.Identifiable
import kotlinx.parcelize.Parcelize
import android.os.Parcelable

/**
 * A coin of the markets list, as CoinDtoMapper flattens it.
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
    /**
     * The diff key is id written as text, e.g. id 1 gives "1", so two coins with the same id are
     * treated as the same row.
     */
    override val uuid: String
        get() = id.toString()

    // The query values the coin list is sorted by.
    enum class SortType(val value: String) {
        Ascending("asc"), Descending("desc");

        // This flips the direction, e.g. Ascending ("asc") gives Descending ("desc"), and
        // Descending gives Ascending.
        fun opposite(): SortType = if (this == Ascending) Descending else Ascending
    }

    enum class SortBy(val value: String) {
        /**
         * Each value is the field name sent with the query, for ranking or for 24-hour change.
         */
        Rank("cmc_rank"), PercentChange24h("percent_change_24h")
    }
}
