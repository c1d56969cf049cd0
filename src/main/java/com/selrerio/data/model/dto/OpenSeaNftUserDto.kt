/*
 * Holds a decoded user's username, which is null when the JSON omits it.
 */
package com.selrerio.data.model.dto

import kotlinx.serialization.Serializable

@Serializable
class OpenSeaNftUserDto(
    var username: String? = null
)
