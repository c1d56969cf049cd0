/*
 * Connects a data-bound giveaway participation screen to its view model and turns the view model's
 * flows into UI actions. Once the view exists, the fragment binds the layout, sets up the
 * conditions list and starts one collector per flow: a profile dialog, the load state, list items,
 * navigation after joining, the loading dialog, opening links and opening the terms screen. It
 * also builds the terms sentence with a bold prefix and a coloured tappable name, and a tap on
 * that name goes back to the view model.
 */
package com.selrerio.android.view.giveaway.participation

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.selrerio.android.MainActivity
import com.selrerio.android.R
import app.databinding.GiveawayParticipationBinding
import com.selrerio.android.util.NavigationUtil
import com.selrerio.android.view.giveaway.info.GiveawayTermsActivity
import app.widget.LoadingDialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.common.FragmentDialogDelegate
import app.decoration.ParticipateConditionDecoration
import com.selrerio.android.util.viewBinding
import app.giveaway.participation.AppBarOffsetListener
import app.giveaway.participation.GiveawayDialogClickListener
import app.giveaway.participation.HiltBaseFragment
import app.giveaway.participation.ParticipationConditionAdapter
import kotlinx.coroutines.flow.collectLatest
import loading.bindLoadState
import theme.resolveColor

class GiveawayParticipationFragment : HiltBaseFragment(R.layout.giveaway_participation) {
    private val viewModel by viewModels<GiveawayParticipationViewModel>()
    val binding by viewBinding(GiveawayParticipationBinding::bind)
    private val loadingDialog: LoadingDialogFragment by FragmentDialogDelegate(this)
    /**
     * Created lazily on first access in onViewCreated, so the view model already exists when the
     * adapter is built with it.
     */
    private val adapter by lazy { ParticipationConditionAdapter(viewModel) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.appBar.addOnOffsetChangedListener(AppBarOffsetListener(this))
        binding.viewModel = viewModel
        // Using the view lifecycle lets bound expressions stop updating when the view is
        // destroyed, while the fragment instance itself may live on.
        binding.lifecycleOwner = viewLifecycleOwner

        binding.participantsList.apply {
            adapter = this@GiveawayParticipationFragment.adapter
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(
                ParticipateConditionDecoration(requireContext()),
            )
        }

        viewModel.apply {
            // Coroutines in the view lifecycle scope are cancelled when the view is destroyed, and
            // launchWhenStarted suspends each one while the view is below STARTED, so UI work
            // never runs on a stopped or detached view.
            with(viewLifecycleOwner.lifecycleScope) {
                launchWhenStarted {
                    completeProfileEvent
                        .collectLatest {
                            // Each emission builds and shows a new dialog; only the positive
                            // button has a listener, and Cancel just closes the dialog.
                            MaterialAlertDialogBuilder(requireContext())
                                .setTitle(R.string.nft_giveaway_notification_title)
                                .setMessage(R.string.nft_giveaway_notification_message)
                                .setPositiveButton(
                                    getString(R.string.ok),
                                    GiveawayDialogClickListener(this@GiveawayParticipationFragment),
                                )
                                .setNegativeButton(getString(R.string.cancel), null)
                                .show()
                        }
                }
                launchWhenStarted {
                    state.collectLatest {
                        // collectLatest drops the handling of an older state if a newer one
                        // arrives, so the loading view always shows the latest state.
                        binding.loading.bindLoadState(state = it)
                    }
                }
                launchWhenStarted {
                    items
                        .collectLatest {
                            adapter.submitList(it)
                        }
                }
                launchWhenStarted {
                    joinedEvent.collectLatest {
                        val activity = requireActivity()
                        activity.startActivity(
                            Intent(activity, MainActivity::class.java).apply {
                                // With this flag an existing MainActivity in the task is brought
                                // to the front instead of a second one being stacked.
                                addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                            },
                        )
                    }
                }
                launchWhenStarted {
                    loading.collectLatest { isLoading ->
                        if (isLoading) {
                            // The delegate supplies the dialog, which is shown through the child
                            // fragment manager so it belongs to this fragment.
                            loadingDialog.show(childFragmentManager, null)
                        } else {
                            // dismissAllowingStateLoss avoids the exception a plain dismiss throws
                            // after the state has been saved.
                            loadingDialog.dismissAllowingStateLoss()
                        }
                    }
                }
                launchWhenStarted {
                    message
                        .collectLatest { url ->
                            val activity = requireActivity()
                            // Tries the social apps first and falls back when none can open the link
                            with(NavigationUtil) {
                                activity.openLinkInDedicatedApps(url)
                            }
                        }
                }
                launchWhenStarted {
                    // Each emission opens the terms activity on top of the current one.
                    termsEvent
                        .collectLatest {
                            val activity = requireActivity()
                            activity.startActivity(
                                Intent(activity, GiveawayTermsActivity::class.java),
                            )
                        }
                }
            }
        }

        // Customize Terms and Condition clickable text
        val termPrefix = getString(R.string.nft_giveaway_join)
        val termName = getString(R.string.nft_giveaway_terms_and_conditions)
        // The formatted sentence contains both pieces, which the indexOf calls below depend on;
        // indexOf takes the first match.
        val term = getString(R.string.nft_giveaway_tapping, termPrefix, termName)
        val ss = SpannableString(term).apply {
            val termPrefixStartIndexOf = term.indexOf(termPrefix)
            val termNameStartIndexOf = term.indexOf(termName)
            // Ends are exclusive: a prefix of length 4 found at index 11 is bolded over indices 11
            // to 14.
            setSpan(
                StyleSpan(Typeface.BOLD),
                termPrefixStartIndexOf,
                termPrefixStartIndexOf + termPrefix.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
            setSpan(
                TermsClickableSpan(termName),
                termNameStartIndexOf,
                termNameStartIndexOf + termName.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
            // The link colour is read from the theme's colorLink attribute and applied over the
            // same range as the clickable span.
            setSpan(
                ForegroundColorSpan(requireContext().resolveColor(R.attr.colorLink)),
                termNameStartIndexOf,
                termNameStartIndexOf + termName.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }

        binding.apply {
            termText.text = ss
            // Without LinkMovementMethod the TextView does not pass taps to ClickableSpan, so
            // onClick would never fire.
            termText.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * Declared inner so that onClick can reach the fragment's view model.
     */
    inner class TermsClickableSpan(
        text: String,
    ) : ClickableSpan() {
        override fun onClick(widget: View) {
            viewModel.onClickTerms()
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // The super call applies the default link styling; the underline is then switched off,
            // and the text keeps its colour.
            ds.isUnderlineText = false
        }
    }
}
