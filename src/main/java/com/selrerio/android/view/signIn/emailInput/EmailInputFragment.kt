/*
 * Sets up the sign-in email screen: agreement text with two linked ranges, a submit button, and a
 * horizontal list of email suffixes. The fragment's view model is given the activity-scoped
 * EmailSignInViewModel before any of its flows are collected. Three flows are then collected on
 * the view lifecycle. Suffix lists fill the adapter, a chosen suffix rewrites the input field, and
 * each emitted URL opens in a custom tab.
 */
package com.selrerio.android.view.signIn.emailInput

import dagger.hilt.android.AndroidEntryPoint
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.selrerio.android.R
import com.selrerio.android.databinding.EmailInputBinding
import com.selrerio.android.util.IABNav
import com.selrerio.android.view.signIn.EmailSignInViewModel
import app.decoration.EdgeSpacingItemDecoration
import emailinput.AgreementSpanOne
import emailinput.AgreementSpanTwo
import androidx.fragment.app.Fragment
import emailinput.EmailSuffixAdapter
import emailinput.EmailSuffixSelectionListener
import com.selrerio.android.util.viewBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.adapter.ViewClickListener
import app.common.openCustomTab

@AndroidEntryPoint(Fragment::class)
class EmailInputFragment : Hilt_EmailInputFragment(R.layout.email_input) {
    val viewModel by viewModels<EmailInputViewModel>()
    val binding by viewBinding { EmailInputBinding.bind(it) }
    /**
     * Assigned in onViewCreated before the suffix collector that submits into it is launched.
     */
    private lateinit var emailSuffixAdapter: EmailSuffixAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.title.run {
            // The two character ranges are the clickable links inside the agreement text
            val span =
                SpannableString(getString(R.string.sign_in_agreement)).apply {
                    // The offsets are fixed character positions, so the string resource must be at
                    // least 104 characters long or setSpan throws IndexOutOfBoundsException.
                    setSpan(AgreementSpanOne(this@EmailInputFragment, this@run), 37, 49, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    setSpan(AgreementSpanTwo(this@EmailInputFragment, this@run), 90, 104, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            text = span
            // Lets the TextView pass taps on to clickable spans in its text.
            movementMethod = LinkMovementMethod.getInstance()
        }

        binding.button.setOnClickListener(ViewClickListener(this))

        emailSuffixAdapter = EmailSuffixSelectionListener(this).let(::EmailSuffixAdapter)
        binding.recycler.run {
            adapter = emailSuffixAdapter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(
                EdgeSpacingItemDecoration(
                    resources.getDimension(R.dimen.space_normal).toInt(),
                    resources.getDimension(R.dimen.space_small).toInt()
                )
            )
        }

        // Scoped to the activity, so any other fragment in the same activity that requests it gets
        // the same instance.
        val parentVM: EmailSignInViewModel by viewModels(ownerProducer = { requireActivity() })
        viewModel.run {
            emailSignInViewModel = parentVM

            val suffixesOwner = viewLifecycleOwner
            suffixesOwner.lifecycleScope.launch {
                // Collection is cancelled when the view drops below STARTED and starts again from
                // scratch when it returns.
                suffixesOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    emailSuffixes.collectLatest {
                        emailSuffixAdapter.submitList(it)
                    }
                }
            }

            // Unlike the suffix-list collector, this one is suspended while stopped instead of
            // being restarted.
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                emailSuffixClickFlow.collectLatest {
                    // Replace any domain already typed with the chosen suffix
                    val currentText = binding.input.text
                    if (currentText.contains("@")) {
                        binding.input.setText(currentText.split("@")[0].plus(it), TextView.BufferType.EDITABLE)
                    } else {
                        binding.input.setText(currentText.toString().plus(it), TextView.BufferType.EDITABLE)
                    }
                }
            }

            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                openUrlFlow.collectLatest {
                    // Each emitted value is passed to IABNav as its URL argument.
                    requireActivity().openCustomTab(IABNav("", it))
                }
            }
        }
    }
}
