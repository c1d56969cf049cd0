/*
 * Forces a fresh Firebase ID token for the current user and saves it through LocalUserDataSource
 * before returning it. With no signed-in user or a failed request, it returns null and saves
 * nothing.
 */
package com.selrerio.data.di

import com.google.firebase.auth.ktx.auth
import com.google.firebase.Firebase
import datasource.LocalUserDataSource
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import logging.LogHelper

class NewTokenFetcher(private val localUserDataSource: LocalUserDataSource) {
    suspend operator fun invoke(): String? {
        val token = fetchFirebaseToken()
        if (token != null) {
            LogHelper.info("new refresh token received")
            localUserDataSource.saveToken(token)
        }
        return token
    }

    private suspend fun fetchFirebaseToken(): String? =
        suspendCoroutine { continuation ->
            val currentUser = Firebase.auth.currentUser
            // Passing true forces a refresh from Firebase instead of a cached token.
            val result = currentUser?.getIdToken(true)

            if (result != null) {
                result.addOnSuccessListener(TokenSuccessListener(continuation))
                result.addOnFailureListener { continuation.resume(null) }
            } else {
                continuation.resume(null)
            }
        }
}
