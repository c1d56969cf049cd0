/*
 * Resumes a suspended coroutine with the string from a successful Firebase ID-token task; that
 * string may be null.
 */
package com.selrerio.data.di

import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.auth.GetTokenResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class TokenSuccessListener(private val continuation: Continuation<String?>) :
    OnSuccessListener<GetTokenResult> {
    override fun onSuccess(token: GetTokenResult) {
        continuation.resume(token.token)
    }
}
