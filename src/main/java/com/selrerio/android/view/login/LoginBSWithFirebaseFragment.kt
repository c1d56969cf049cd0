/*
 * Builds the sign-in sheet's text and hosts the Firebase sign-in flow. onViewCreated makes the
 * agreement text clickable, picks a sign-up or log-in prompt from the view model's Login mode, and
 * adds a FirebaseAuthenticateFragment child that receives the same Login as its arguments. Links
 * that the view model publishes on urlFlow are opened in a custom tab while the view exists. Taps
 * on the prompt go to listener, which the owner must set; with no listener set they do nothing.
 */
package com.selrerio.android.view.login

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.selrerio.android.R
import com.selrerio.android.databinding.LoginBsWithFirebaseBinding
import com.selrerio.android.model.Login
import com.selrerio.android.model.LoginBSMode
import com.selrerio.android.util.IABNav
import app.common.BundleSerializer
import app.common.openCustomTab
import kotlinx.coroutines.flow.collectLatest
import app.auth.signin.InjectableFragment
import app.auth.signin.PrivacyPolicySpan
import app.auth.signin.TermsOfUseSpan
import com.selrerio.android.util.viewBinding

class LoginBSWithFirebaseFragment : InjectableFragment(R.layout.login_bs_with_firebase) {

    var listener: LoginBSFragment.Listener? = null

    private val binding: LoginBsWithFirebaseBinding by viewBinding(LoginBsWithFirebaseBinding::bind)

    /**
     * Scoped to this fragment, so it survives configuration changes together with the fragment.
     */
    val viewModel: LoginBSWithFirebaseViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.termNCondition.apply {
            val agreement = SpannableString(getString(R.string.sign_in_agreement))
            // Fixed character ranges of the two links inside the agreement text
            agreement.setSpan(
                TermsOfUseSpan(
                    this@LoginBSWithFirebaseFragment,
                    this
                ), 37, 49, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            agreement.setSpan(
                PrivacyPolicySpan(
                    this@LoginBSWithFirebaseFragment,
                    this
                ), 90, 104, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            text = agreement
            // Without LinkMovementMethod, touches on the ClickableSpans are not passed to their
            // onClick.
            movementMethod = LinkMovementMethod.getInstance()
        }
        // Any mode other than login shows the "already have an account" prompt instead.
        if (viewModel.login.loginBSMode == LoginBSMode.login) {
            binding.titleTv.text = getString(R.string.login_with_aliens)
            binding.accountTv.text = getString(R.string.login_no_account)
            val noAccount = SpannableString(getString(R.string.login_no_account))
            val signUp = getString(R.string.sign_up)
            // The span covers the first occurrence of the sign_up string inside the sentence; if
            // that string does not occur, indexOf returns -1 and setSpan gets an invalid start.
            val start = noAccount.indexOf(signUp)
            noAccount.setSpan(
                SignUpSpan(),
                start,
                start + signUp.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.accountTv.text = noAccount
            binding.accountTv.movementMethod = LinkMovementMethod.getInstance()
        } else {
            val alreadyHave = SpannableString(getString(R.string.login_already_have_an_account))
            val login = getString(R.string.login)
            // Same lookup as in the login branch, here for the login string inside the "already
            // have an account" sentence.
            val start = alreadyHave.indexOf(login)
            alreadyHave.setSpan(
                LoginSpan(),
                start,
                start + login.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.accountTv.text = alreadyHave
            binding.accountTv.movementMethod = LinkMovementMethod.getInstance()
        }
        // After recreation the child fragment manager restores the existing child, so adding only
        // when the container is empty avoids stacking a second one.
        if (childFragmentManager.findFragmentById(R.id.firebaseAuthenticate) == null) {
            childFragmentManager.commit {
                val fragment = FirebaseAuthenticateFragment()
                fragment.arguments = BundleSerializer<Login>(0).toBundle(viewModel.login)
                add(R.id.firebaseAuthenticate, fragment)
            }
        }

        // Collection runs only while the view is at least STARTED and ends with the view's
        // lifecycle; each emitted URL is wrapped in IABNav with an empty first argument.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.urlFlow.collectLatest {
                requireActivity().openCustomTab(
                    IABNav(
                        "",
                        it
                    )
                )
            }
        }
    }

    /**
     * Inner class so the click reaches the fragment's current listener.
     */
    private inner class SignUpSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            listener?.onFirstAction()
        }

        /**
         * Keeps the default link styling from super but removes the underline.
         */
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
        }
    }

    private inner class LoginSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            listener?.onSecondAction()
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
        }
    }
}
