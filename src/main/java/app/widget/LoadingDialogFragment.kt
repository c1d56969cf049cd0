/*
 * Non-cancelable dialog fragment that shows the loading_dialog progress bar and reports its
 * dismissal to an optional DismissListener. When recreated from saved state, it dismisses itself
 * rather than staying open.
 */
package app.widget

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.app.AppCompatDialogFragment
import com.selrerio.android.R

class LoadingDialogFragment : AppCompatDialogFragment() {
	interface DismissListener {
		fun onDismiss(dialog: DialogInterface)
	}

	var dismissListener : DismissListener? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		if(savedInstanceState != null) {
			dismissAllowingStateLoss()
		}

		setCancelable(false)
	}

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		val dialog = AppCompatDialog(requireContext(), 0)
		dialog.supportRequestWindowFeature(android.view.Window.FEATURE_NO_TITLE)

		// Inflated with no parent because the dialog supplies the window; the layout's root must
		// be a ProgressBar, or the cast throws.
		@SuppressLint("InflateParams")
		val loadingView = layoutInflater
			.inflate(R.layout.loading_dialog, null, false) as ProgressBar
		dialog.delegate.setContentView(loadingView)

		return dialog
	}

	override fun onDismiss(dialog: DialogInterface) {
		// The listener is notified before the base class handles the dismissal.
		dismissListener?.onDismiss(dialog)
		super.onDismiss(dialog)
	}
}
