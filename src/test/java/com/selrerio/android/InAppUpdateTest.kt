/*
 * Runs MainActivity against FakeAppUpdateManager and drives the fake through a flexible update:
 * confirmation dialog, acceptance, download, the install prompt in the activity, then the install
 * splash. A second manager offers version 3, which is refused; the refusal must store that version
 * so a later start does not offer it again. Every controller is kept so that its screen is
 * destroyed after the test.
 */
package com.selrerio.android

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.core.view.allViews
import androidx.datastore.preferences.core.edit
import app.network.AppDataStore.dataStore
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import data.network.PreferenceKeys
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The in-app update of MainActivity, with the play library's FakeAppUpdateManager in its injected field. */
@RunWith(RobolectricTestRunner::class)
class InAppUpdateTest {
    @get:Rule
    val backend = AppBackend()

    private val app = RuntimeEnvironment.getApplication()

    private val started = mutableListOf<ActivityController<MainActivity>>()

    @Before
    fun clearStore() {
        // Clearing the store keeps a version refused in an earlier test from suppressing this
        // test's offer.
        runBlocking { app.dataStore.edit { it.clear() } }
    }

    /** Each screen unregisters its listener from its fake manager here, while this test's receivers stand. */
    @After
    fun destroyScreens() {
        started.forEach { it.pause().stop().destroy() }
    }

    @Test
    fun flexibleUpdateDownloadsAndInstallsAndARefusedVersionIsNotOfferedAgain() {
        val updates = FakeAppUpdateManager(app).apply { setUpdateAvailable(2, AppUpdateType.FLEXIBLE) }
        val main = start(updates)
        await { updates.isConfirmationDialogVisible }
        assertEquals(AppUpdateType.FLEXIBLE, updates.typeForUpdateInProgress)
        updates.userAcceptsUpdate()
        updates.downloadStarts()
        updates.downloadCompletes()
        // The downloaded message and the install action appear only after downloadCompletes; the
        // action's text is matched in upper case.
        text(main, app.getString(R.string.app_update_has_downloaded))
        text(main, app.getString(R.string.install).uppercase()).performClick()
        await { updates.isInstallSplashScreenVisible }

        val refused = FakeAppUpdateManager(app).apply { setUpdateAvailable(3, AppUpdateType.FLEXIBLE) }
        val refusing = start(refused)
        await { refused.isConfirmationDialogVisible }
        refused.userRejectsUpdate()
        // The refusal reaches MainActivity as an activity result, delivered here by hand with
        // request code 1002 and RESULT_CANCELED; the test then waits for version 3 to be stored.
        shadowOf(refusing).callOnActivityResult(1002, Activity.RESULT_CANCELED, null)
        await { runBlocking { app.dataStore.data.first()[PreferenceKeys.refuseUpdateVersion] } == "3" }
        // A third screen, with the same manager still offering version 3, must show no dialog
        // after 300 ms of idling.
        start(refused)
        idleFor(300)
        assertFalse(refused.isConfirmationDialogVisible)
    }

    /** MainActivity as the launcher starts it, with [updates] in place of the injected manager before onCreate uses it. */
    private fun start(updates: AppUpdateManager): MainActivity {
        val controller = Robolectric.buildActivity(MainActivity::class.java)
        val main = controller.get()
        // Hilt's listener, added first, injects the field; this one runs next.
        main.addOnContextAvailableListener { main.appUpdateManager = updates }
        // The controller is recorded before setup, so destroyScreens also tears this screen down.
        started += controller
        return controller.setup().get()
    }

    /**
     * Polls the window's views for a TextView with exactly this text and returns it.
     */
    private fun text(activity: Activity, text: String): View {
        var view: View? = null
        await { view = activity.window.decorView.allViews.firstOrNull { it is TextView && it.text.toString() == text }; view != null }
        return view!!
    }
}
