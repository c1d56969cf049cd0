package com.selrerio.android

import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.selrerio.backend.BackendServer
import java.net.BindException
import org.junit.rules.ExternalResource
import org.robolectric.shadows.ShadowLooper

/**
 * Runs the main looper until [condition] holds, while the app's background work (network, DataStore) answers;
 * fails after [timeoutMs].
 */
fun await(timeoutMs: Long = 5_000, message: () -> String = { "timed out" }, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        ShadowLooper.idleMainLooper()
        if (condition()) return
        check(System.currentTimeMillis() < end, message)
        Thread.sleep(20)
    }
}

/** Runs the main looper for [millis], as a start that should settle first (App's signed-out state) needs. */
fun idleFor(millis: Long) {
    val end = System.currentTimeMillis() + millis
    await { System.currentTimeMillis() > end }
}

/** The texts of the feed pager's category tabs, left to right. */
fun tabTexts(tabs: TabLayout) = (0 until tabs.tabCount).map { (tabs.getTabAt(it)!!.customView as TextView).text.toString() }

/**
 * The backend replacement on the port of the app's api_base_url (8080) for the time of a test; while another test run
 * holds the port, it waits for it.
 */
class AppBackend : ExternalResource() {
    lateinit var server: BackendServer

    override fun before() {
        val end = System.currentTimeMillis() + 180_000
        while (!::server.isInitialized) {
            try {
                server = BackendServer().start(8080)
            } catch (e: BindException) {
                if (System.currentTimeMillis() > end) throw e
                Thread.sleep(500)
            }
        }
    }

    override fun after() = server.stop()
}
