/*
 * Immutable owner record, serializable with kotlinx.serialization and passable between Android
 * components as a Parcelable.
 */
package com.selrerio.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class OpenSeaNftOwner(
    val userName: String,
    val profileImageUrl: String,
    val address: String
) : Parcelable
