/*
 * Fits the login bottom sheet to the screen each time its dialog is shown, then opens it fully
 * expanded. The height is taken from the current window metrics minus the top system-bar inset on
 * Android 11 and later, and from the display metrics on older releases.
 */
package app.auth.signin

import android.content.DialogInterface
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowInsets
import android.widget.FrameLayout
import com.selrerio.android.R
import com.selrerio.android.view.login.LoginBSFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetShowListener(
    private val fragment: LoginBSFragment
) : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface?) {
        // The cast fails if this listener is attached to any dialog that is not a
        // BottomSheetDialog, and the !! below fails if the sheet view is missing.
        val bottomSheetDialog = di as BottomSheetDialog
        val parent: FrameLayout =
            bottomSheetDialog.findViewById(R.id.design_bottom_sheet)!!
        val behaviour =
            BottomSheetBehavior.from(parent)
        val layout =  parent.layoutParams
        val deviceHeight: Int
        // Expand the sheet to the full usable screen height
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = fragment.requireActivity().windowManager.currentWindowMetrics
            val insets = windowMetrics.windowInsets
                .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
            val bounds = windowMetrics.bounds
            // Only the top inset is removed: bounds 2400 px tall with an 80 px status bar give
            // 2320 px.
            deviceHeight = bounds.height() - insets.top
        }else {
            val displayMetrics = DisplayMetrics()
            @Suppress("DEPRECATION")
            fragment.activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
            deviceHeight = displayMetrics.heightPixels
        }
        layout?.height = deviceHeight.plus(0)
        parent.layoutParams = layout
        // The state is set after the new height is applied, so the sheet opens at full height
        // rather than at its peek height.
        behaviour.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
