/*
 * Wraps the USD pricing found under the JSON key "USD".
 */
package com.selrerio.data.model.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class CoinHistoricalQuoteDto(
    @SerialName("USD")
    var usd: CoinHistoricalUsdDto? = null
)
