/*
 * Carries a collection's trading statistics decoded by kotlinx.serialization, with each snake_case
 * JSON key mapped through @SerialName to a read-only camelCase property; nothing here computes,
 * converts or checks the values.
 */
package com.selrerio.data.model.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field is nullable with a null default, so a response missing any statistic still decodes,
 * and callers must treat null as unknown rather than zero; sale, supply, owner and report counts
 * are Int, while prices, volumes and changes are Double.
 */
@Serializable
class NftCollectionStatsDto(
    @SerialName("one_day_volume")
    val oneDayVolume: Double? = null,
    @SerialName("one_day_change")
    val oneDayChange: Double? = null,
    @SerialName("one_day_sales")
    val oneDaySales: Int? = null,
    @SerialName("one_day_average_price")
    val oneDayAveragePrice: Double? = null,
    @SerialName("seven_day_volume")
    val sevenDayVolume: Double? = null,
    @SerialName("seven_day_change")
    val sevenDayChange: Double? = null,
    @SerialName("seven_day_average_price")
    val sevenDayAveragePrice: Double? = null,
    @SerialName("thirty_day_volume")
    val thirtyDayVolume: Double? = null,
    @SerialName("thirty_day_change")
    val thirtyDayChange: Double? = null,
    @SerialName("thirty_day_average_price")
    val thirtyDayAveragePrice: Double? = null,
    @SerialName("total_sales")
    val totalSales: Int? = null,
    @SerialName("total_supply")
    val totalSupply: Int? = null,
    @SerialName("count")
    val count: Int? = null,
    @SerialName("num_owners")
    val numOwners: Int? = null,
    @SerialName("average_price")
    val averagePrice: Double? = null,
    @SerialName("num_reports")
    val numReports: Int? = null,
    @SerialName("market_cap")
    val marketCap: Double? = null,
    @SerialName("floor_price")
    val floorPrice: Double? = null,
    @SerialName("total_volume")
    val totalVolume: Double? = null,
)
