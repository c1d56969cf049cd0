/*
 * Serializable payload holding one category string, encoded under the key category.
 */
package com.selrerio.android.tracking

import kotlinx.serialization.Serializable

@Serializable
class Category(
    val category: String
)
