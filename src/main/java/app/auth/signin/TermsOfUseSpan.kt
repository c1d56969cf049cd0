/*
 * Makes the terms-of-use link in a TextView clickable, sending taps to the fragment's view model.
 * The link is drawn without an underline, in the primary text colour resolved from the TextView's
 * theme.
 */
package app.auth.signin

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.selrerio.android.view.login.LoginBSWithFirebaseFragment
import app.resources.ColorResolver

class TermsOfUseSpan(
    private val fragment: LoginBSWithFirebaseFragment,
    private val textView: TextView
) : ClickableSpan() {
    override fun onClick(widget: View) {
        fragment.viewModel.onTermOfUseClick()
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
        ds.color = ColorResolver.resolve(textView.context, android.R.attr.textColorPrimary)
    }
}
