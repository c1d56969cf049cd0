package app.network

import androidx.datastore.preferences.core.edit
import app.network.AppDataStore.dataStore
import com.selrerio.android.App
import com.selrerio.backend.BackendServer
import com.selrerio.data.di.DataModule
import com.selrerio.data.di.NetworkModule
import data.network.NetworkUtils
import data.network.PreferenceKeys
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.Request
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
        runBlocking { app.dataStore.edit { it[PreferenceKeys.token] = "token-1" } }
        val end = System.currentTimeMillis() + 5_000
        while (runBlocking { user.token.first() } != "token-1") {
            check(System.currentTimeMillis() < end) { "token not loaded" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }

        client.newCall(Request.Builder().url(backend.baseUrl + "bookmarks?offset=0&limit=10").build()).execute().use {
            assertEquals(200, it.code)
            assertEquals("Bearer token-1", it.request.header("Authorization"))
            assertEquals("public, max-age=5", it.request.header("Cache-Control"))
        }
    }
}
