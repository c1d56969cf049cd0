/*
 * Builds the app's OkHttpClient from NetworkModule over a local BackendServer and the app's data
 * store, then checks the headers each request carries. In the signed-in case, the test waits until
 * the stored token equals the sign-in's token before it calls. In the offline case, Robolectric's
 * connectivity shadow clears the active network, and OkHttp must answer from its cache without
 * reaching the server.
 */
package app.network

import app.network.AppDataStore.dataStore
import com.selrerio.android.App
import com.selrerio.android.await
import com.selrerio.android.idleFor
import com.selrerio.backend.BackendServer
import com.selrerio.data.di.DataModule
import com.selrerio.data.di.NetworkModule
import com.google.firebase.Firebase
import com.google.firebase.auth.auth
import data.network.NetworkUtils
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import android.net.ConnectivityManager
import org.robolectric.Shadows.shadowOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The headers the app's HTTP client puts on every backend call, joined as NetworkModule joins them. */
@RunWith(RobolectricTestRunner::class)
class NetworkRulesTest {
    private val app = RuntimeEnvironment.getApplication() as App
    private val backend = BackendServer().start()
    private val scope = DataModule.provideScope()
    /**
     * The user data source reads the same preference store that App writes, so the test can wait
     * on user.token.
     */
    private val user = DataModule.provideLocalUserDataSource(scope, DataModule.providePreferenceStore(app.dataStore, scope))
    private val client = NetworkModule.provideOkHttpClient(app, user, NetworkUtils(app))

    @After
    fun stop() = backend.stop()

    @Test
    fun callsCarryTheStoredTokenAndTheOnlineCacheHeader() {
        // Signed in through the stand-in, App stores the user's token (its start first stores the signed-out state).
        idleFor(300)
        Firebase.auth.signInWithEmailLink("reader@mail.example", "https://app.example/__/auth/links?mode=signIn&oobCode=1")
        val token = Firebase.auth.currentUser!!.getIdToken(false).result.token
        // The Authorization header is checked against this stored token, so the call must not
        // start before the token is written.
        await(message = { "token not stored" }) { runBlocking { user.token.first() } == token }

        client.newCall(Request.Builder().url(backend.baseUrl + "bookmarks?offset=0&limit=10").build()).execute().use {
            assertEquals(200, it.code)
            assertEquals("Bearer $token", it.request.header("Authorization"))
            // Online, a cached answer may be reused for up to five seconds.
            assertEquals("public, max-age=5", it.request.header("Cache-Control"))
        }
    }

    @Test
    fun offlineCallsAreAnsweredOnlyFromTheCache() {
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)

        // Nothing cached: OkHttp answers 504 itself and the backend is never asked.
        client.newCall(Request.Builder().url(backend.baseUrl + "feeds?offset=0&limit=10").build()).execute().use {
            assertEquals(504, it.code)
            // Offline, a request accepts cached answers that are stale by up to 604800 seconds,
            // which is seven days.
            assertEquals("public, only-if-cached, max-stale=604800", it.request.header("Cache-Control"))
        }
        // The backend's request log confirms that no feeds call reached it.
        assertEquals(emptyList<String>(), backend.requests.filter { it.startsWith("GET /feeds") })
    }
}
