package emailinput

import app.emailsuffix.EmailSuffixAdapter
import com.selrerio.android.view.signIn.emailInput.EmailInputFragment

/** Hands a tapped suffix chip to the email input's view model. */
class EmailSuffixSelectionListener(private val fragment: EmailInputFragment) : EmailSuffixAdapter.Callback {
    override fun onSuffixClick(suffix: String) {
        fragment.viewModel.onEmailSuffixClick(suffix)
    }
}
