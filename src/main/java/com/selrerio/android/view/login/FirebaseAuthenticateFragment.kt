/*
 * Sign-in screen that styles and wires four provider buttons, shows a loading dialog while sign-in
 * runs, and reports a finished sign-in. Each button gets a themed background and a
 * SignInClickListener carrying its own index, while activity results come back through the
 * SignInResultCallback held by signInLauncher. updateUI closes the dialog and, when Firebase has a
 * current user, logs completion under login or signup event names chosen by the view model's mode,
 * then emits an upgrade request.
 */
package com.selrerio.android.view.login

import analytics.ConfigHolder
import analytics.TrackerHolder
import analytics.TrackingHolder
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.selrerio.android.R
import com.selrerio.android.databinding.FirebaseAuthenticateBinding
import com.facebook.internal.CallbackManagerImpl
import com.google.firebase.Firebase
import com.google.firebase.auth.auth
import app.common.FragmentDialogDelegate
import app.component.GlobalEvents
import kotlinx.coroutines.launch
import app.auth.signin.HiltBaseFragment
import app.auth.signin.SignInClickListener
import app.auth.signin.SignInResultCallback
import app.util.MiscUtils
import com.selrerio.android.util.viewBinding

class FirebaseAuthenticateFragment : HiltBaseFragment(
    R.layout.firebase_authenticate
) {

    val binding by viewBinding(FirebaseAuthenticateBinding::bind)
    val viewModel by viewModels<FirebaseAuthenticateViewModel>()
    val loadingDialog by FragmentDialogDelegate(this)

    val auth by lazy {
        Firebase.auth
    }

    val callbackManager by lazy {
        CallbackManagerImpl()
    }

    /**
     * Registered in a property initializer because activity-result launchers must be registered
     * before the fragment reaches STARTED, and registering later throws.
     */
    val signInLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), SignInResultCallback(this, 0))

    fun showLoginFailedToast() {
        Toast.makeText(
            requireContext(),
            getString(R.string.login_failed),
            Toast.LENGTH_SHORT
        )
            .show()
    }

    fun showLoadingDialog() {
        // Showing a DialogFragment that is already added throws, so repeated calls while sign-in
        // is pending show it only once.
        if (!loadingDialog.isAdded)
            loadingDialog.show(childFragmentManager, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each button gets its own background from MiscUtils.createSmallShape, built from the
        // theme attribute passed for that provider.
        val emailBackground = MiscUtils.createSmallShape(requireContext(), R.attr.emailSignInColor)
        binding.emailButton.background = emailBackground
        val googleBackground = MiscUtils.createSmallShape(requireContext(), R.attr.googleSignInColor)
        binding.googleBtn.background = googleBackground
        val twitterBackground = MiscUtils.createSmallShape(requireContext(), R.attr.twitterSignInColor)
        binding.twitterBtn.background = twitterBackground
        val facebookBackground = MiscUtils.createSmallShape(requireContext(), R.attr.facebookSignInColor)
        binding.facebookBtn.background = facebookBackground

        // The index tells the shared listener which sign-in button was clicked
        binding.emailButton.setOnClickListener(SignInClickListener(this, 0))
        binding.googleBtn.setOnClickListener(SignInClickListener(this, 1))
        binding.twitterBtn.setOnClickListener(SignInClickListener(this, 2))
        binding.facebookBtn.setOnClickListener(SignInClickListener(this, 3))
    }

    /**
     * method becomes the channel and the "method" value in every event sent here, so it names the
     * provider used for this sign-in.
     */
    fun updateUI(method: String) {
        if (loadingDialog.isAdded)
            // dismissAllowingStateLoss avoids the exception dismiss() throws once state is saved,
            // as when a result arrives while the fragment is in the background.
            loadingDialog.dismissAllowingStateLoss()

        // With no signed-in user nothing is tracked, and only the dialog is closed.
        if (auth.currentUser != null) {
            val source = viewModel.login.source
            // Both branches build the event with sendSignUp and the same source and channel, and
            // differ only in the event names sent.
            if (viewModel.isLoginMode) {
                TrackingHolder.analyticsTracker?.run {
                    val trackingEvent = sendSignUp(
                        source = source,
                        channel = method
                    )
                    trackEvent("log_in:complete", trackingEvent)
                }

                ConfigHolder.config?.logEvent("login_complete", Bundle().apply {
                    putString("method", method)
                })
            } else {
                TrackingHolder.analyticsTracker?.run {
                    val trackingEvent = sendSignUp(
                        source = source,
                        channel = method
                    )
                    trackEvent("sign_up:complete", trackingEvent)
                }

                ConfigHolder.config?.logEvent("signup_complete", Bundle().apply {
                    putString("method", method)
                })
            }

            TrackerHolder.tracker?.trackEvent("UserLoggedIn")
            // The emit runs in lifecycleScope, so it is cancelled if the fragment is destroyed
            // before it completes.
            lifecycleScope.launch {
                GlobalEvents.upgradeRequests.emit(Unit)
            }
        }
    }
}
