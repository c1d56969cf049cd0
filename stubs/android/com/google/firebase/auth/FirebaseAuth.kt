// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth is not served): a local,
// in-process sign-in service with the members the app calls. Users sign in with an e-mail link or a
// provider credential; each signed-in user gets an ID token that the app sends to its backend.
package com.google.firebase.auth

import android.app.Activity
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.Firebase
import java.util.UUID

class FirebaseAuth private constructor() {
    fun interface AuthStateListener {
        fun onAuthStateChanged(auth: FirebaseAuth)
    }

    private val listeners = mutableListOf<AuthStateListener>()

    var currentUser: FirebaseUser? = null
        private set

    /** Called once now and again on each sign-in or sign-out, as the real SDK does. */
    fun addAuthStateListener(listener: AuthStateListener) {
        listeners += listener
        listener.onAuthStateChanged(this)
    }

    fun removeAuthStateListener(listener: AuthStateListener) {
        listeners -= listener
    }

    /** Mail is not rebuilt here: the link the app would receive is opened as a link (MainActivity). */
    fun sendSignInLinkToEmail(email: String, settings: ActionCodeSettings): Task<Void> = Tasks.forResult(null)

    fun isSignInWithEmailLink(link: String): Boolean =
        link.contains("mode=signIn") && link.contains("oobCode=")

    fun signInWithEmailLink(email: String, link: String): Task<AuthResult> =
        if (email.isNotBlank() && isSignInWithEmailLink(link)) Tasks.forResult(signIn(email, email.substringBefore('@')))
        else Tasks.forException(FirebaseAuthException("ERROR_INVALID_ACTION_CODE", "The sign-in link is invalid"))

    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> =
        Tasks.forResult(signIn("${credential.provider}:${credential.token}", credential.provider))

    val pendingAuthResult: Task<AuthResult>?
        get() = null

    fun startActivityForSignInWithProvider(activity: Activity, provider: OAuthProvider): Task<AuthResult> =
        Tasks.forResult(signIn("${provider.providerId}:${activity.packageName}", provider.providerId))

    fun signOut() {
        currentUser = null
        notifyListeners()
    }

    private fun signIn(key: String, name: String): AuthResult {
        val user = FirebaseUser(UUID.nameUUIDFromBytes(key.toByteArray()).toString(), name)
        currentUser = user
        notifyListeners()
        return AuthResult(user)
    }

    private fun notifyListeners() = listeners.toList().forEach { it.onAuthStateChanged(this) }

    companion object {
        private val shared by lazy { FirebaseAuth() }

        @JvmStatic
        fun getInstance(): FirebaseAuth = shared
    }
}

val Firebase.auth: FirebaseAuth
    get() = FirebaseAuth.getInstance()

class FirebaseAuthException(val errorCode: String, message: String) : Exception(message)

class FirebaseUser internal constructor(val uid: String, val displayName: String?) {
    private var token = UUID.randomUUID().toString()

    /** A new token when [forceRefresh] is set, else the cached one. */
    fun getIdToken(forceRefresh: Boolean): Task<GetTokenResult> {
        if (forceRefresh) token = UUID.randomUUID().toString()
        return Tasks.forResult(GetTokenResult(token))
    }
}

class GetTokenResult(val token: String?)

class AuthResult(val user: FirebaseUser?)

class ActionCodeSettings private constructor(val url: String) {
    class Builder {
        private var url = ""
        fun setUrl(url: String) = apply { this.url = url }
        fun setHandleCodeInApp(status: Boolean) = this
        fun setAndroidPackageName(packageName: String, installIfNotAvailable: Boolean, minimumVersion: String?) = this
        fun build() = ActionCodeSettings(url)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

open class AuthCredential(val provider: String, val token: String)

object GoogleAuthProvider {
    @JvmStatic
    fun getCredential(idToken: String?, accessToken: String?): AuthCredential = AuthCredential("google.com", idToken ?: accessToken ?: "")
}

object FacebookAuthProvider {
    @JvmStatic
    fun getCredential(accessToken: String): AuthCredential = AuthCredential("facebook.com", accessToken)
}

class OAuthProvider private constructor(val providerId: String) {
    companion object {
        @JvmStatic
        fun newBuilder(providerId: String) = Builder(providerId)
    }

    class Builder(private val providerId: String) {
        fun build() = OAuthProvider(providerId)
    }
}
