/*
 * Keeps app-wide state in step with the Firebase signed-in user and the stored dark-mode
 * preference, and forwards global error and toast events to the screen. Startup runs the injected
 * initializers, registers the auth listener, starts a Remote Config fetch and sets up push
 * messaging before launching long-lived collectors on the injected scope. Each auth change saves
 * the user, updates the analytics identity and then either stores a fresh ID token or logs out. A
 * process-level lifecycle observer logs when the whole app goes to the background.
 */
package com.selrerio.android

import android.app.Application
import android.widget.Toast
import analytics.ConfigHolder
import analytics.TrackerHolder
import analytics.TrackingHolder
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import app.component.GlobalEvents
import app.component.TokenCompleteListener
import app.component.TopicCompleteListener
import com.selrerio.android.extension.getData
import com.selrerio.android.util.NetworkStatusTracker
import com.selrerio.domain.usecase.user.LogoutUseCase
import com.selrerio.domain.usecase.user.SaveTokenUseCase
import com.selrerio.domain.usecase.user.SaveUserUseCase
import com.selrerio.model.DarkMode
import com.selrerio.model.User
import com.amplitude.api.Identify
import com.apptentive.android.sdk.Apptentive
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GetTokenResult
import com.google.firebase.auth.ktx.auth
import com.google.firebase.Firebase
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import params.LogoutParams
import params.TokenParams
import params.UserParams
import settings.DarkModeParams
import settings.GetDarkModeUseCase
import startup.AppInitializers

@HiltAndroidApp(Application::class)
open class App: Hilt_App(), LifecycleEventObserver {
    @Inject lateinit var scope: CoroutineScope
    @Inject lateinit var saveUserUseCase: SaveUserUseCase
    @Inject lateinit var saveTokenUseCase: SaveTokenUseCase
    @Inject lateinit var logoutUseCase: LogoutUseCase
    @Inject lateinit var getDarkModeUseCase: GetDarkModeUseCase

    @Inject lateinit var initializers: AppInitializers

    @Inject lateinit var firebaseConfig: FirebaseRemoteConfig

    lateinit var darkMode: DarkMode

    /**
     * Registered on the process lifecycle, so ON_STOP arrives once the last activity stops, not on
     * each screen change; every other event is ignored.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_STOP) {
            // app moved to background
            ConfigHolder.config?.logEvent("app_background", null)
        }
    }

    override fun onCreate() {
        super.onCreate()

        // Initializers get this instance directly, so they run before the app reference and
        // network tracker below are assigned.
        initializers.initializers.forEach { it.initialize(this) }
        app = this
        networkStatusTracker = NetworkStatusTracker(app)

        val auth = Firebase.auth
        // Firebase also calls this listener right after it is registered, so the current user is
        // synced at launch as well as on later sign-in and sign-out.
        auth.addAuthStateListener { setCurrentUser(auth.currentUser) }

        // The returned task is not awaited; fetched values become active asynchronously.
        firebaseConfig.fetchAndActivate()

        FirebaseMessaging.getInstance().token.addOnCompleteListener(TokenCompleteListener)

        // Push topic of the current build flavor
        val topic = when (BuildConfig.FLAVOR) {
            "dev" -> "aliens_dev"
            "QC" -> "aliens_test"
            "prod" -> "aliens"
            else -> ""
        }
        // The topic comes from the build flavor, for example "QC" subscribes to "aliens_test".
        FirebaseMessaging.getInstance().subscribeToTopic(topic).addOnCompleteListener(TopicCompleteListener)

        scope.launch {
            // collectLatest cancels the previous block when a new preference arrives; darkMode is
            // lateinit, so reading it before the first emission throws.
            getDarkModeUseCase(DarkModeParams()).getData().collectLatest {
                darkMode = it
                when(it) {
                    DarkMode.DARK -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                    DarkMode.LIGHT -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                    DarkMode.SYSTEM -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
                }
            }
        }

        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        TrackerHolder.tracker?.trackEvent("AppLaunched")
        ConfigHolder.config?.logEvent("app_open", null)

        // Errors and toasts are collected in separate coroutines because each collect suspends for
        // as long as the scope lives.
        scope.launch {
            GlobalEvents.errors.collectLatest {
                Toast.makeText(this@App, "$it", Toast.LENGTH_SHORT).show()
            }
        }

        scope.launch {
            GlobalEvents.toasts.collectLatest {
                Toast.makeText(this@App, "$it", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Example: a signed-in user with no display name is saved as User(uid, ""), while a sign-out
     * saves null, sets logged_in to false and the user id to "", then runs logout.
     */
    private fun setCurrentUser(user: FirebaseUser?) {
        scope.launch {
            user.also {
                // A null user is saved as null, which clears the stored user. Otherwise a null
                // displayName is stored as an empty string.
                val newUser = if (it == null) null else User(it.uid, it.displayName ?: "")
                // The tracking and token steps in this block start only once the save call
                // returns, so they follow the stored user state.
                saveUserUseCase(UserParams(newUser)).also {
                    // Set tracking values
                    if (TrackingHolder.analyticsTracker != null) {
                        val personProperties = Identify()

                        if (newUser != null) {
                            personProperties.set("logged_in", true)
                        } else {
                            personProperties.set("logged_in", false)
                        }

                        TrackingHolder.eventTracker.setUserId(newUser?.id ?: "")
                        TrackingHolder.eventTracker.identify(personProperties)
                    }

                    if (TrackerHolder.tracker != null)
                        Apptentive.addCustomPersonData("UserID", newUser?.id ?: "")

                    if (user == null)
                        logoutUseCase(LogoutParams())
                    else {
                        // Passing false returns the cached token unless it has expired, instead of
                        // forcing a network refresh.
                        user.getIdToken(false)
                            .addOnSuccessListener { scope.launch { handleToken(it) } }
                    }
                }
            }
        }
    }

    /**
     * A result without a token is treated like a sign-out and runs logout instead of saving
     * anything.
     */
    suspend fun handleToken(result: GetTokenResult) {
        result.token?.also {
            saveTokenUseCase(TokenParams(token = it))
        } ?: logoutUseCase(LogoutParams())
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
