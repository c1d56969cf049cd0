/*
 * Serializable error payload whose message and status both default to null when absent.
 */
package com.selrerio.data.model.dto

import kotlinx.serialization.Serializable

@Serializable
data class ErrorDto(
    val message: String? = null,
    val status: String? = null
)
