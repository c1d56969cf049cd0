/*
 * Hosts email sign-in in a single fragment container. It starts with EmailInputFragment, then
 * swaps in ConfirmEmailFragment for every email that the shared EmailSignInViewModel emits.
 */
package com.selrerio.android.view.signIn

import dagger.hilt.android.AndroidEntryPoint
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.component.SingleFragmentActivity
import com.selrerio.android.R
import com.selrerio.android.view.signIn.emailInput.EmailInputFragment
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint(SingleFragmentActivity::class)
class EmailSignInActivity : Hilt_EmailSignInActivity() {

    private val viewModel: EmailSignInViewModel by viewModels()

    override fun createFragment(): Fragment = EmailInputFragment()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Collecting only while the activity is started keeps each commit ahead of the activity's
        // state being saved.
        lifecycleScope.launchWhenStarted {
            viewModel.emailFlow.collectLatest { email ->
                supportFragmentManager.beginTransaction()
                    .replace(R.id.fragment, ConfirmEmailFragment().apply {
                        // This key must match the one ConfirmEmailViewModel reads, or that view
                        // model throws when it is created.
                        arguments = bundleOf(
                            "user_email" to email
                        )
                    }).commit()


            }
        }
    }
}
