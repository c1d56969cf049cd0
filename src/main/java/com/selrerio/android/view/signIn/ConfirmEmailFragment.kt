/*
 * Shows the confirmation message for the email held by ConfirmEmailViewModel, which reads it from
 * this fragment's arguments under "user_email". Once the view exists, each email from the view
 * model's flow is formatted into the title text, and the trailing email is given its own typeface
 * span.
 */
package com.selrerio.android.view.signIn

import dagger.hilt.android.AndroidEntryPoint
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.adapter.ViewClickListener
import app.common.TypefaceCache
import androidx.fragment.app.Fragment
import com.selrerio.android.R
import com.selrerio.android.databinding.ConfirmEmailBinding
import com.selrerio.android.util.CustomTypefaceSpan
import com.selrerio.android.util.viewBinding
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint(Fragment::class)
class ConfirmEmailFragment : Hilt_ConfirmEmailFragment(R.layout.confirm_email) {

    val viewModel: ConfirmEmailViewModel by viewModels()
    val binding by viewBinding(ConfirmEmailBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.actionButton.setOnClickListener(ViewClickListener(this))
        // Collection pauses whenever the view lifecycle drops below STARTED and is cancelled when
        // the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.emails.collectLatest { email ->
                context?.let { ctx ->
                    val message = ctx.getString(R.string.we_emailed_verification_link, email)
                    val spannableString = SpannableStringBuilder(message)
                    // The email address closes the message and is set in the black typeface
                    val typeface = TypefaceCache.loadTypeface(ctx, R.font.avenirltpro_black)
                    // The span covers the last email.length characters. For a 27-character message
                    // and a 6-character email, it runs from 21 to 27.
                    spannableString.setSpan(
                        CustomTypefaceSpan(typeface),
                        message.length - email.length,
                        message.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    binding.titleView.text = spannableString
                }
            }
        }
    }

    companion object
}
