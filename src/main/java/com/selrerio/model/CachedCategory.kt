/*
 * Serializable pairing of a Category with its isMyChannel flag.
 */
package com.selrerio.model

import kotlinx.serialization.Serializable

@Serializable
data class CachedCategory(
    val category: Category,
    val isMyChannel: Boolean
)
