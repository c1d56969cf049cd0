/*
 * Holds one NFT volume record decoded by kotlinx.serialization, and any field missing from the
 * JSON stays null.
 */
package com.selrerio.data.model.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class NftVolumeDto(
    val symbol: String? = null,
    val name: String? = null,
    val volume: Double? = null,
    @SerialName("usd_volume")
    val usdVolume: Double? = null
)
