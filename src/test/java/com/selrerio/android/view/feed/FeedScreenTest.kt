package com.selrerio.android.view.feed

import androidx.recyclerview.widget.RecyclerView
import com.selrerio.android.MainActivity
import com.selrerio.android.R
import com.selrerio.backend.BackendServer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class FeedScreenTest {
    private lateinit var server: BackendServer

    @Before
    fun startBackend() {
        // The app's api_base_url names port 8080; wait while another test run holds it.
        val end = System.currentTimeMillis() + 180_000
        while (true) {
            try {
                server = BackendServer().start(8080); return
            } catch (e: java.net.BindException) {
                if (System.currentTimeMillis() > end) throw e
                Thread.sleep(500)
            }
        }
    }

    @After
    fun stopBackend() {
        if (::server.isInitialized) server.stop()
    }

    private fun await(timeoutMs: Long = 10000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    @Test
    fun feedShowsLatestArticles() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        await { activity.findViewById<RecyclerView>(R.id.rcv)?.adapter?.itemCount ?: 0 > 0 }
        println("REQUESTS " + server.requests)
    }
}
