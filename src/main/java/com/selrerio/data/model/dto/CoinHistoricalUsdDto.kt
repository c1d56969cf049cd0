/*
 * Carries a USD price, 24-hour volume and market cap, plus a timestamp read through
 * DateSerializer; each field defaults to null when absent.
 */
package com.selrerio.data.model.dto

import data.network.DateSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.util.Date

@Serializable
class CoinHistoricalUsdDto(
    @SerialName("price")
    var price: Double? = null,
    @SerialName("volume_24h")
    var volume24h: Double? = null,
    @SerialName("market_cap")
    var marketCap: Double? = null,
    @SerialName("timestamp")
    @Serializable(with = DateSerializer::class)
    var timestamp: Date? = null
) {
    /**
     * Leaves all four properties null.
     */
    constructor() : this(null, null, null, null)
}
