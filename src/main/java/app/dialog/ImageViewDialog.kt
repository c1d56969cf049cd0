package app.dialog

import androidx.appcompat.app.AppCompatDialog

/**
 * The full-screen image dialog that ImageDialogFragment builds; a tap on the image dismisses it.
 */
typealias ImageViewDialog = AppCompatDialog
