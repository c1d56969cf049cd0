/*
 * Decodes a coin category whose JSON display_name key fills name, and missing keys become null.
 */
package com.selrerio.data.model.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CoinCategoryDto(
    @SerialName("display_name")
    val name: String? = null,
    val slug: String? = null,
)
