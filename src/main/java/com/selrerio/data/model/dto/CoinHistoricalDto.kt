/*
 * Holds one coin's historical record decoded by kotlinx.serialization, mapping JSON keys such as
 * "is_active" and "RetrievedAt" onto nullable properties, with price points nested in quotes.
 */
package com.selrerio.data.model.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class CoinHistoricalDto(
    @SerialName("id")
    var id: Long? = null,
    @SerialName("name")
    var name: String? = null,
    @SerialName("symbol")
    var symbol: String? = null,
    @SerialName("is_active")
    var isActive: Long? = null,
    @SerialName("is_fiat")
    var isFiat: Long? = null,
    @SerialName("RetrievedAt")
    var retrievedAt: String? = null,
    @SerialName("quotes")
    var quotes: List<CoinHistoricalQuoteItemDto>? = null
) {
    /**
     * Builds an instance with all seven properties null.
     */
    constructor() : this(null, null, null, null, null, null, null)
}
