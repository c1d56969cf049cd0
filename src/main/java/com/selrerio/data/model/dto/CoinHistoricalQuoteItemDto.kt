/*
 * Pairs one timestamp, read through DateSerializer, with its nested quote; either stays null when
 * missing from the JSON.
 */
package com.selrerio.data.model.dto

import data.network.DateSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.util.Date

@Serializable
class CoinHistoricalQuoteItemDto(
    @SerialName("timestamp")
    @Serializable(with = DateSerializer::class)
    var timestamp: Date? = null,
    @SerialName("quote")
    var quote: CoinHistoricalQuoteDto? = null
) {
    constructor() : this(null, null)
}
