package emailinput

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import app.resources.ColorResolver
import com.selrerio.android.view.signIn.emailInput.EmailInputFragment

/** The "Privacy Policy" link of the sign-in agreement text. */
class AgreementSpanTwo(
    private val fragment: EmailInputFragment,
    private val textView: TextView
) : ClickableSpan() {
    override fun onClick(widget: View) {
        fragment.viewModel.onPrivacyPolicyClick()
    }

    // Plain text look: no underline, the theme's primary text colour.
    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
        ds.color = ColorResolver.resolve(textView.context, android.R.attr.textColorPrimary)
    }
}
