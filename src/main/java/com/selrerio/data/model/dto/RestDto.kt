/*
 * Unwraps one payload of type T from a response's data key.
 */
package com.selrerio.data.model.dto

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonNames

@Serializable
data class RestDto<T>(
    @JsonNames("data")
    val data: T? = null
)
