package com.selrerio.android

import androidx.startup.InitializationProvider
import com.google.firebase.provider.FirebaseInitProvider
import org.robolectric.Robolectric

/**
 * The host's part of the start. Robolectric creates no manifest providers, so the two that run before
 * Application.onCreate on a device (Firebase's and androidx.startup's) are set up here, then App starts.
 */
class TestApp : App() {
    override fun onCreate() {
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "$packageName.firebaseinitprovider")
        Robolectric.setupContentProvider(InitializationProvider::class.java, "$packageName.androidx-startup")
        super.onCreate()
    }
}
