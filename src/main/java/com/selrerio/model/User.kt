/*
 * Minimal user record, a string id and name, encodable with kotlinx.serialization.
 */
package com.selrerio.model

import kotlinx.serialization.Serializable

@Serializable
data class User(
    val id: String,
    val name: String
)
