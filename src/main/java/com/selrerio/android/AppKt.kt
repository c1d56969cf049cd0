@file:JvmName("AppKt")

package com.selrerio.android

import com.selrerio.android.util.NetworkStatusTracker
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions

/**
 * Built on first access, and reads app then, so app must be assigned before anything touches this
 * client.
 */
val googleSignInClient by lazy {
    // Default sign-in, plus an ID token for the web client and the e-mail scope
    val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
        .requestIdToken(app.getString(R.string.default_web_client_id))
        .requestEmail()
        .build()
    GoogleSignIn.getClient(app, gso)
}

lateinit var networkStatusTracker: NetworkStatusTracker

lateinit var app: App
