package app.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import app.viewbinding.ViewBinding;

public final class SwitcherBinding implements ViewBinding {

    public final FrameLayout rootView;

    public final LinearLayout content;

    public final TextView errorText;

    public final ViewSwitcher switcher;

    /**
     * Exposes the root, content, error text and switcher. The subtitle and image are constructor
     * arguments with no matching field.
     */
    public SwitcherBinding(FrameLayout rootView, LinearLayout content,
            TextView errorText, TextView subtitle, ImageView image,
            ViewSwitcher switcher) {
        this.rootView = rootView;
        this.content = content;
        this.errorText = errorText;
        this.switcher = switcher;
    }
}
