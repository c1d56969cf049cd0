/*
 * Serializable payload carrying a token, with platform defaulting to "Android".
 */
package com.selrerio.data.repository.user

import kotlinx.serialization.Serializable

@Serializable
data class FCMTokenDto(
    val token: String,
    val platform: String = "Android"
)
