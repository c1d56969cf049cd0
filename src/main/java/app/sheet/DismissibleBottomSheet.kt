package app.sheet

import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** Bottom sheet that dismisses itself when it is recreated from a saved state. */
open class DismissibleBottomSheet : BottomSheetDialogFragment() {

  override fun onCreate(savedInstanceState: Bundle?) {
    // This runs on every recreation, including a configuration change, so the sheet never survives
    // one.
    super.onCreate(savedInstanceState)

    // Dismiss dialog if saved instant state not null.
    if (savedInstanceState != null) dismissAllowingStateLoss()
  }
}
