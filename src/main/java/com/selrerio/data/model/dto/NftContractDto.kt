/*
 * Holds a contract address decoded by kotlinx.serialization, null when the field is absent.
 */
package com.selrerio.data.model.dto

import kotlinx.serialization.Serializable

@Serializable
class NftContractDto(
    val address: String? = null
)
