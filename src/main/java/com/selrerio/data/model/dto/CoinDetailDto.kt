/*
 * Describes the JSON shape of a coin's detail record for kotlinx.serialization: a
 * volume-to-market-cap ratio, link and tag lists, and a price performance block nested down to
 * per-period USD figures. Every property is nullable with a null default, so a key missing from
 * the payload decodes to null instead of failing. To reach a period's open, high, low or close, go
 * through pricePerformance, periods, the period, quote and usd, checking for null at each step.
 */
package com.selrerio.data.model.dto

import data.network.DateSerializer
import java.util.Date
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Extends CoinDto through its no-argument constructor. The list element types are nullable, so an
 * array with null entries still decodes, and consumers must skip those entries.
 */
@Serializable
class CoinDetailDto(
    @SerialName("trading_volume_24h_divided_by_marketcap")
    val volumeToMarketCapRatio: Double? = null,
    @SerialName("urls")
    val urls: List<Url?>? = null,
    @SerialName("price_performance")
    val pricePerformance: PricePerformance? = null,
    @SerialName("tags")
    val tags: List<Tag?>? = null
):CoinDto(){
    /**
     * A data class, so two links with equal group, name, slug and url compare equal, unlike the
     * plain classes nested below, which compare by reference.
     */
    @Serializable
    data class Url(
        @SerialName("group")
        val group: String? = null,
        @SerialName("name")
        val name: String? = null,
        @SerialName("slug")
        val slug: String? = null,
        @SerialName("url")
        val url: String? = null
    )

    @Serializable
    class PricePerformance(
        @SerialName("id")
        val id: Long? = null,
        @SerialName("name")
        val name: String? = null,
        @SerialName("periods")
        val periods: Periods? = null,
        @SerialName("symbol")
        val symbol: String? = null
    ){
        /**
         * SerialName binds each property to keys such as "7d" or "24h", because a Kotlin name
         * cannot begin with a digit. A period missing from the payload stays null.
         */
        @Serializable
        class Periods(
            @SerialName("all_time")
            val allTime: D? = null,
            @SerialName("7d")
            val days7: D? = null,
            @SerialName("30d")
            val days30: D? = null,
            @SerialName("90d")
            val days90: D? = null,
            @SerialName("365d")
            val days365: D? = null,
            @SerialName("24h")
            val hours24: D? = null,
            @SerialName("yesterday")
            val yesterday: D? = null
        ){
            @Serializable
            class D(
                @SerialName("quote")
                val quote: Quote? = null
            ){
                /**
                 * Maps only the "USD" quote key. Whether other currency keys are accepted depends
                 * on the Json configuration that decodes it.
                 */
                @Serializable
                class Quote(
                    @SerialName("USD")
                    val usd: USD? = null
                ){
                    /**
                     * The timestamps go through DateSerializer because kotlinx.serialization has
                     * no built-in serializer for java.util.Date.
                     */
                    @Serializable
                    class USD(
                        @SerialName("close")
                        val close: Double? = null,
                        @SerialName("close_timestamp")
                        @Serializable(with = DateSerializer::class)
                        val closeTimestamp: Date? = null,
                        @SerialName("high")
                        val high: Double? = null,
                        @SerialName("high_timestamp")
                        @Serializable(with = DateSerializer::class)
                        val highTimestamp: Date? = null,
                        @SerialName("low")
                        val low: Double? = null,
                        @SerialName("low_timestamp")
                        @Serializable(with = DateSerializer::class)
                        val lowTimestamp: Date? = null,
                        @SerialName("open")
                        val open: Double? = null,
                        @SerialName("open_timestamp")
                        @Serializable(with = DateSerializer::class)
                        val openTimestamp: Date? = null,
                        @SerialName("percent_change")
                        val percentChange: Double? = null,
                        @SerialName("price_change")
                        val priceChange: Double? = null,
                        @SerialName("percent_high")
                        val percentHigh: Double? = null,
                        @SerialName("percent_low")
                        val percentLow: Double? = null
                    )
                }
            }
        }
    }

    /**
     * A data class like Url, so tags with the same group, name and slug are equal and collapse to
     * one entry in a set.
     */
    @Serializable
    data class Tag(
        @SerialName("group")
        val group: String? = null,
        @SerialName("name")
        val name: String? = null,
        @SerialName("slug")
        val slug: String? = null
    )
}
