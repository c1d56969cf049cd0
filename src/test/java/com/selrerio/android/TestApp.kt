package com.selrerio.android

import androidx.startup.InitializationProvider
import com.facebook.internal.FacebookInitProvider
import com.google.firebase.Firebase
import com.google.firebase.auth.auth
import com.google.firebase.provider.FirebaseInitProvider
import org.robolectric.Robolectric

/**
 * The host's part of the start. Robolectric creates no manifest providers, so the three that run before
 * Application.onCreate on a device (Firebase's, androidx.startup's and Facebook's) are set up here, then App starts.
 */
class TestApp : App() {
    override fun onCreate() {
        // The sign-in stand-in is one for the whole test JVM: each test's app starts signed out, as a new install does.
        Firebase.auth.signOut()
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "$packageName.firebaseinitprovider")
        Robolectric.setupContentProvider(InitializationProvider::class.java, "$packageName.androidx-startup")
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, "$packageName.FacebookInitProvider")
        super.onCreate()
    }
}
