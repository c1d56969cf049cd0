/*
 * Holds the source and channel fields serialized as the sign-up payload.
 */
package com.selrerio.android.tracking

import kotlinx.serialization.Serializable

@Serializable
internal class SignUp(val source: String, val channel: String)
