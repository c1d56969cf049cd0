package com.selrerio.data.di

import kotlinx.serialization.json.Json

/**
 * Accepts unknown fields and relaxed, non-strict JSON syntax.
 */
val json = Json {
    ignoreUnknownKeys = true
    isLenient = true
}
