/*
 * Hosts the home screen, routes incoming links to the view model, turns the view model's
 * navigation flows into activity launches, and runs the Play flexible in-app update. For updates,
 * checkForUpdate caches the latest AppUpdateInfo and reports an available version, and the view
 * model's startFlexibleUpdateDialog flow decides whether the flow starts with request code 1002.
 * onActivityResult reports a cancellation of that flow back to the view model. The install
 * listener is registered in onCreate and unregistered in onDestroy. It and a check on every resume
 * show the install prompt once a download has finished.
 */
package com.selrerio.android

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.common.BundleSerializer
import app.component.SingleFragmentActivity
import logging.LogHelper
import com.selrerio.android.util.ArticleNav
import com.selrerio.android.view.articledetail.ArticleDetailActivity
import com.selrerio.android.view.home.HomeFragment
import com.selrerio.android.view.pelveto.PelveToActivity
import com.selrerio.android.view.nftCollectionProfile.NftCollectionProfileActivity
import com.selrerio.android.view.velveDex.VelveDexActivity
import com.selrerio.android.view.publisher.PublisherDetailActivity
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint(SingleFragmentActivity::class)
class MainActivity : Hilt_MainActivity() {
    /**
     * Obtained lazily from the activity's ViewModelProvider, so the same instance and its flows
     * survive configuration changes.
     */
    private val viewModel: MainViewModel by viewModels()

    /**
     * Null until the first appUpdateInfo query succeeds, and overwritten by each later query even
     * when no update is available; both the update flow start and the cancel report read it.
     */
    private var appUpdateInfo: AppUpdateInfo? = null

    @Inject
    lateinit var appUpdateManager: AppUpdateManager

    override fun createFragment(): Fragment {
        return HomeFragment()
    }

    /**
     * Only DOWNLOADED and FAILED are acted on; every other install status is ignored. On failure
     * the Retry action reruns checkForUpdate, which asks the view model again rather than
     * restarting the download directly.
     */
    private val inAppUpdateListener: (InstallState) -> Unit = { state ->
        when (state.installStatus()) {
            InstallStatus.DOWNLOADED -> showInstallPrompt()

            InstallStatus.FAILED -> {
                Snackbar.make(
                    findViewById(R.id.fragment),
                    getString(R.string.unable_download_update),
                    Snackbar.LENGTH_INDEFINITE
                ).apply {
                    setAction(getString(R.string.retry).uppercase()) { checkForUpdate() }
                }.show()
            }

            else -> {}
        }
    }

    /**
     * Kept as a field so that onDestroy unregisters the very instance that onCreate registered.
     */
    private val installStateListener = InstallStateUpdatedListener { inAppUpdateListener(it) }

    /**
     * Uses an indefinite Snackbar so the prompt stays until the user acts on it; completeUpdate
     * installs the already downloaded flexible update.
     */
    private fun showInstallPrompt() {
        Snackbar.make(
            findViewById(R.id.fragment),
            getString(R.string.app_update_has_downloaded),
            Snackbar.LENGTH_INDEFINITE
        ).apply {
            setAction(getString(R.string.install).uppercase()) { appUpdateManager.completeUpdate() }
        }.show()
    }

    /**
     * Stores the info and reports an available flexible update to the view model, which decides
     * whether the flexible flow starts.
     */
    private fun checkForUpdate() {
        // The callback runs on the main thread, so storing the info and calling the view model
        // need no extra thread switch.
        appUpdateManager.appUpdateInfo.addOnSuccessListener(
            TaskExecutors.MAIN_THREAD
        ) { info ->
            appUpdateInfo = info
            if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
            ) {
                viewModel.onFlexibleUpdateAvailable(info.availableVersionCode())
            }
        }
    }

    /**
     * Returns early for VIEW or MAIN intents, so a "link" extra on such an intent is never read.
     * When the intent has no data, the string passed is "null".
     */
    private fun handleIntent(intent: Intent?) {
        if (intent == null) return
        if (Intent.ACTION_VIEW == intent.action || Intent.ACTION_MAIN == intent.action) {
            val appLinkData = intent.data
            viewModel.handleAppLink("$appLinkData")
            return
        }

        // Skipped when there are no extras or no "link" string.
        intent.extras?.getString("link")?.let { link ->
            viewModel.handleAppLink(link)
        }
    }

    /**
     * Only a cancelled update flow is reported, along with the version the user declined. Nothing
     * is reported if no update info has been stored yet.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 1002 is the request code used when starting the update flow
        if (requestCode == 1002 && resultCode == RESULT_CANCELED) {
            appUpdateInfo?.let {
                viewModel.onUserRejectUpdate(it.availableVersionCode())
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen library needs this before super.onCreate so the splash theme is
        // applied before the window is set up.
        installSplashScreen()
        super.onCreate(savedInstanceState)

        // Pad the fragment container horizontally by the system bar insets
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(R.id.fragment)) { view, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.updatePadding(left = bars.left, right = bars.right)
            // Returning the insets unconsumed lets child views still apply them, for example for
            // top and bottom bars.
            insets
        }

        // A null navigation value still starts PublisherDetailActivity, just without a "data"
        // extra.
        lifecycleScope.launch {
            viewModel.publisherNavFlow.collectLatest {
                val intent = Intent(this@MainActivity, PublisherDetailActivity::class.java).apply {
                    it?.let { nav ->
                        putExtra("data", BundleSerializer(0).serialize(nav))
                    }
                }
                startActivity(intent)
            }
        }

        lifecycleScope.launch {
            viewModel.readArticleFlow.collectLatest {
                val intent = Intent(this@MainActivity, ArticleDetailActivity::class.java).apply {
                    // The emitted value is wrapped as ArticleNav.Slug before it is serialized into
                    // the "data" extra.
                    putExtra("data", BundleSerializer(0).serialize(ArticleNav.Slug(it)))
                }
                startActivity(intent)
            }
        }

        lifecycleScope.launch {
            viewModel.miteVelFlow.collectLatest {
                val intent = Intent(this@MainActivity, PelveToActivity::class.java).apply {
                    // PelveToActivity receives the same ArticleNav.Slug wrapping as the article
                    // screen.
                    putExtra("data", BundleSerializer(0).serialize(ArticleNav.Slug(it)))
                }
                startActivity(intent)
            }
        }

        lifecycleScope.launch {
            viewModel.nftCollectionNavFlow.collectLatest {
                val intent = Intent(this@MainActivity, NftCollectionProfileActivity::class.java).apply {
                    it?.let { nav ->
                        putExtra("data", BundleSerializer(0).serialize(nav))
                    }
                }
                startActivity(intent)
            }
        }

        lifecycleScope.launch {
            viewModel.velveDexNavFlow.collectLatest {
                val intent = Intent(this@MainActivity, VelveDexActivity::class.java).apply {
                    it?.let { nav ->
                        putExtra("data", BundleSerializer(0).serialize(nav))
                    }
                }
                startActivity(intent)
            }
        }

        lifecycleScope.launch {
            viewModel.startFlexibleUpdateDialog.collectLatest {
                // Starts the flow only when the view model emits true and an update info is
                // cached. The request code 1002 must match the one checked in onActivityResult.
                if (it && appUpdateInfo != null) {
                    appUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo!!,
                        AppUpdateType.FLEXIBLE,
                        this@MainActivity,
                        1002
                    )
                }
            }
        }

        LogHelper.log("onCreate savedInstanceState=$savedInstanceState intent=$intent")

        // Links are handled only on a fresh start, so recreation, such as after a rotation, does
        // not replay the same link. Later intents arrive through onNewIntent.
        if (savedInstanceState == null) {
            handleIntent(intent)
        }

        // Registering before the first check means install state changes from a download started
        // afterwards are observed.
        appUpdateManager.registerListener(installStateListener)
        checkForUpdate()

        lifecycleScope.launch {
            // Runs again on every resume, so an update that finished downloading while the
            // activity was in the background still triggers the install prompt.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                appUpdateManager.appUpdateInfo.addOnSuccessListener(
                    TaskExecutors.MAIN_THREAD
                ) { info ->
                    if (info.installStatus() == InstallStatus.DOWNLOADED) {
                        showInstallPrompt()
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This pairs with the registration in onCreate, so the listener does not outlive the
        // activity.
        appUpdateManager.unregisterListener(installStateListener)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // This covers links delivered to an already running instance, which onCreate does not
        // handle again.
        handleIntent(intent)

        LogHelper.log("on new intent")
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
