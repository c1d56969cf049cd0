package app.network

import app.network.AppDataStore.dataStore
import com.selrerio.android.App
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
import org.robolectric.shadows.ShadowLooper

/** The headers the app's HTTP client puts on every backend call, joined as NetworkModule joins them. */
@RunWith(RobolectricTestRunner::class)
class NetworkRulesTest {
    private val app = RuntimeEnvironment.getApplication() as App
    private val backend = BackendServer().start()

    @After
    fun stop() = backend.stop()

    @Test
    fun callsCarryTheStoredTokenAndTheOnlineCacheHeader() {
        val scope = DataModule.provideScope()
        val user = DataModule.provideLocalUserDataSource(scope, DataModule.providePreferenceStore(app.dataStore, scope))
        val client = NetworkModule.provideOkHttpClient(app, user, NetworkUtils(app))
        // Signed in through the stand-in, App stores the user's token (its start first stores the signed-out state).
        idle(300)
        Firebase.auth.signInWithEmailLink("reader@mail.example", "https://app.example/__/auth/links?mode=signIn&oobCode=1")
        val token = Firebase.auth.currentUser!!.getIdToken(false).result.token
        val end = System.currentTimeMillis() + 5_000
        while (runBlocking { user.token.first() } != token) {
            check(System.currentTimeMillis() < end) { "token not stored" }
            idle(20)
        }

        client.newCall(Request.Builder().url(backend.baseUrl + "bookmarks?offset=0&limit=10").build()).execute().use {
            assertEquals(200, it.code)
            assertEquals("Bearer $token", it.request.header("Authorization"))
            assertEquals("public, max-age=5", it.request.header("Cache-Control"))
        }
    }

    @Test
    fun offlineCallsAreAnsweredOnlyFromTheCache() {
        val scope = DataModule.provideScope()
        val user = DataModule.provideLocalUserDataSource(scope, DataModule.providePreferenceStore(app.dataStore, scope))
        val client = NetworkModule.provideOkHttpClient(app, user, NetworkUtils(app))
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)

        // Nothing cached: OkHttp answers 504 itself and the backend is never asked.
        client.newCall(Request.Builder().url(backend.baseUrl + "feeds?offset=0&limit=10").build()).execute().use {
            assertEquals(504, it.code)
            assertEquals("public, only-if-cached, max-stale=604800", it.request.header("Cache-Control"))
        }
        assertEquals(emptyList<String>(), backend.requests.filter { it.startsWith("GET /feeds") })
    }

    private fun idle(millis: Long) {
        val end = System.currentTimeMillis() + millis
        do {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        } while (System.currentTimeMillis() < end)
    }
}
