/*
 * Publisher record that is both Parcelable for Android bundles and serializable with
 * kotlinx.serialization.
 */
package com.selrerio.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Only publisher, name and thumb lack defaults and must be supplied.
 */
@Parcelize
@Serializable
data class Publisher(
    val id: Long? = null,
    val publisher: String,
    val name: String,
    val thumb: String,
    val description: String = "",
    val isFollowed: Boolean? = null,
) : Parcelable
