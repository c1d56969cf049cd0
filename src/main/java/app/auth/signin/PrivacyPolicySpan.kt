/*
 * Makes the privacy policy link in a TextView clickable. A tap is forwarded to the fragment's view
 * model. The link is drawn without an underline, in the theme's primary text colour resolved from
 * the TextView's context.
 */
package app.auth.signin

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.selrerio.android.view.login.LoginBSWithFirebaseFragment
import app.resources.ColorResolver

class PrivacyPolicySpan(
    private val fragment: LoginBSWithFirebaseFragment,
    private val textView: TextView
) : ClickableSpan() {
    override fun onClick(widget: View) {
        fragment.viewModel.onPrivacyPolicyClick()
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
        ds.color = ColorResolver.resolve(textView.context, android.R.attr.textColorPrimary)
    }
}
