/*
 * Reads a list of T sent under any listed key; the list and its entries may be null.
 */
package com.selrerio.data.model.dto

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

@Serializable
data class RestListDto<T>(
    @JsonNames("data", "bookmarks", "top_sales", "top_buyers", "top_sellers", "top_collections", "regular_listing", "assets")
    val data: List<T?>? = null
)
