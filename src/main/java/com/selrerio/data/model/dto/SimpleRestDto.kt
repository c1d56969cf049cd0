/*
 * Decodes a response that carries only a status string, null when missing.
 */
package com.selrerio.data.model.dto

import kotlinx.serialization.Serializable

@Serializable
data class SimpleRestDto(
    val status: String? = null,
)
