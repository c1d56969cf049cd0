/*
 * Lazily supplies one loading dialog per fragment as a property delegate. The dialog is dropped
 * when it is dismissed or when the fragment's view is destroyed, so the next access builds a new
 * one.
 */
package app.common

import android.content.DialogInterface
import androidx.fragment.app.Fragment
import app.widget.LoadingDialogFragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class FragmentDialogDelegate(fragment: Fragment): ReadOnlyProperty<Fragment, LoadingDialogFragment> {
    var dialog: LoadingDialogFragment? = null
    init {
        // The observer is tied to the fragment itself, not its view, so it still receives the null
        // owner emitted when the view goes away.
        fragment.viewLifecycleOwnerLiveData.observe(fragment) { lifecycleOwner ->
            if (lifecycleOwner == null) {
                dialog?.dismiss()
                dialog = null
            }
        }
    }
    override fun getValue(thisRef: Fragment, property: KProperty<*>): LoadingDialogFragment {
        if (dialog == null) {
            dialog = LoadingDialogFragment().apply {
                // Clearing the field on dismiss keeps a dismissed dialog from being handed out
                // again.
                dismissListener = object : LoadingDialogFragment.DismissListener{
                    override fun onDismiss(di: DialogInterface) {
                        this@FragmentDialogDelegate.dialog = null
                    }
                }
            }
        }
        return dialog!!
    }
}
