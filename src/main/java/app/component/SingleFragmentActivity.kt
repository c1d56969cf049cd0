/*
 * Hosts one fragment supplied by a subclass inside a shared container layout, optionally drawing
 * behind the system bars, and turns five of the global event flows into screen actions. Each
 * handler passes the activity and the event payload to an external function. Its collector runs
 * only while the activity is resumed, so a backgrounded screen does not act on these requests.
 */
package app.component

import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import com.selrerio.android.R
import com.selrerio.android.observeGlobalEvent1Handler
import com.selrerio.android.observeGlobalEvent2Handler
import com.selrerio.android.observeGlobalEvent3Handler
import com.selrerio.android.observeGlobalEvent4Handler
import com.selrerio.android.observeGlobalEvent5Handler
import com.selrerio.android.util.IABNav
import com.selrerio.android.util.ShareNav
import com.selrerio.android.view.giveaway.participation.GiveawayParticipationActivity

abstract class SingleFragmentActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (isEdgeToEdge) {
            // Let the content draw behind the system bars.
            if (Build.VERSION.SDK_INT >= 30) {
                window.setDecorFitsSystemWindows(false)
            } else {
                val decorView = window.decorView
                // LAYOUT_STABLE | LAYOUT_HIDE_NAVIGATION | LAYOUT_FULLSCREEN
                decorView.systemUiVisibility = decorView.systemUiVisibility or 0x700
            }
        }

        setContentView(R.layout.fragment_container)

        // Only on first creation: after recreation the fragment manager restores the earlier
        // fragment, and adding another would stack a duplicate in the container.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                add(R.id.fragment, createFragment().apply {
                    // The intent's "data" bundle becomes the fragment's arguments; without that
                    // extra, getBundleExtra returns null and the fragment gets no arguments.
                    arguments = intent.getBundleExtra("data")
                })
            }
        }

        // Each collector is paused while the activity is below resumed and cancelled when it is
        // destroyed; separate coroutines keep one slow handler from blocking the other flows.
        lifecycleScope.launchWhenResumed {
            GlobalEvents.loginRequests.collect { showLoginSheet(it) }
        }

        lifecycleScope.launchWhenResumed {
            GlobalEvents.rateAppRequests.collect { openRateApp() }
        }

        lifecycleScope.launchWhenResumed {
            GlobalEvents.shareRequests.collect { openShare(it) }
        }

        lifecycleScope.launchWhenResumed {
            GlobalEvents.iabRequests.collect { openIAB(it) }
        }

        lifecycleScope.launchWhenResumed {
            GlobalEvents.upgradeRequests.collect { openUpgrade() }
        }
    }

    /**
     * Called only on a fresh creation, to build the hosted fragment.
     */
    abstract fun createFragment(): Fragment

    private suspend fun showLoginSheet(source: String) = observeGlobalEvent1Handler(this, source)

    private suspend fun openRateApp() = observeGlobalEvent2Handler(this)

    private suspend fun openShare(shareNav: ShareNav) = observeGlobalEvent3Handler(this, shareNav)

    private suspend fun openIAB(iabNav: IABNav) = observeGlobalEvent4Handler(this, iabNav)

    private suspend fun openUpgrade() = observeGlobalEvent5Handler(this)

    /**
     * True for every subclass except GiveawayParticipationActivity, and read in onCreate before
     * the layout is set; subclasses may override it.
     */
    open val isEdgeToEdge: Boolean
        get() = this !is GiveawayParticipationActivity
}
