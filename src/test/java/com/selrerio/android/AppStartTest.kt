/*
 * Observes App's startup work through the preferences DataStore and AppCompatDelegate. Writing a
 * dark mode value must change the default night mode, and signing in or out through Firebase auth
 * must write or clear the stored token and user. Each test begins from a signed-out store that has
 * settled.
 */
package com.selrerio.android

import androidx.appcompat.app.AppCompatDelegate
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import org.robolectric.RuntimeEnvironment
import app.network.AppDataStore.dataStore
import com.google.firebase.Firebase
import com.google.firebase.auth.auth
import data.network.PreferenceKeys
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The steps App.onCreate starts, seen through what they store and set. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private val app = RuntimeEnvironment.getApplication() as App

    @Before
    fun signedOut() {
        // App's start stores the signed-out state; let it settle before a test signs in.
        Firebase.auth.signOut()
        idleFor(300)
        awaitStored(PreferenceKeys.user) { it == null }
    }

    @Test
    fun storedDarkModeSwitchesTheAppToNightMode() {
        runBlocking { app.dataStore.edit { it[PreferenceKeys.darkModePrefix] = "DARK" } }
        // The mode is applied asynchronously after the store changes, so the test polls; DARK
        // gives night mode and LIGHT gives day mode.
        await { AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES }

        runBlocking { app.dataStore.edit { it[PreferenceKeys.darkModePrefix] = "LIGHT" } }
        await { AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_NO }
    }

    @Test
    fun signInStoresTheUserAndItsTokenAndSignOutClearsThem() {
        Firebase.auth.signInWithEmailLink("reader@mail.example", "https://app.example/__/auth/links?mode=signIn&oobCode=1")
        val user = Firebase.auth.currentUser!!
        val token = user.getIdToken(false).result.token

        assertEquals(token, awaitStored(PreferenceKeys.token) { it != null })
        // The user is stored as JSON that holds the Firebase uid and the display name.
        assertEquals("""{"id":"${user.uid}","name":"reader"}""", awaitStored(PreferenceKeys.user) { it != null })

        Firebase.auth.signOut()
        assertNull(awaitStored(PreferenceKeys.token) { it == null })
        assertNull(awaitStored(PreferenceKeys.user) { it == null })
    }

    /**
     * Polls the DataStore until done accepts the key's current value, then returns that value so
     * the caller can also assert on it; a missing key reads as null.
     */
    private fun <T> awaitStored(key: Preferences.Key<T>, done: (T?) -> Boolean): T? {
        var value: T? = null
        await { value = runBlocking { app.dataStore.data.first()[key] }; done(value) }
        return value
    }
}
