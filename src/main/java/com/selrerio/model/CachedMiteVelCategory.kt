/*
 * Wraps one MiteVelCategory so kotlinx.serialization can encode and decode it.
 */
package com.selrerio.model

import kotlinx.serialization.Serializable

@Serializable
public data class CachedMiteVelCategory(
    val category: MiteVelCategory
)
