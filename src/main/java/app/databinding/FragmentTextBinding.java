package app.databinding;

import androidx.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentContainerView;

/**
 * Binding for a layout with a title, subtitle and footer.
 */
public final class FragmentTextBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final TextView footerText;
    public final TextView subtitleText;
    public final TextView titleText;

    /**
     * Of the six arguments, only these three text views are stored.
     */
    public FragmentTextBinding(LinearLayout rootView, TextView titleText, TextView somethingText, FragmentContainerView fragmentContainerView, TextView subtitleText, TextView footerText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
