/*
 * Holds the owner part of an NFT entry, with a nested user, a profile image URL and an address,
 * each null when missing.
 */
package com.selrerio.data.model.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class OpenSeaNftOwnerDto(
    var user: OpenSeaNftUserDto? = null,
    @SerialName("profile_img_url") var profileImgUrl: String? = null,
    var address: String? = null,
)
