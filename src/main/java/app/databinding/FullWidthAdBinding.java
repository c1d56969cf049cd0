/*
 * Exposes the root view of the full-width ad layout through the ViewBinding interface. inflate
 * inflates R.layout.full_width_ad without attaching it, adds it to the parent only when asked,
 * casts the root to FrameLayout and stores that same view in both fields. The second constructor
 * instead stores a LinearLayout root and a TextView. The fields are typed Object so both shapes
 * fit, and getRoot casts rootView back to View.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrerio.android.R;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;

public final class FullWidthAdBinding implements ViewBinding {
    public final Object rootView;
    public final Object rootLayout;

    public FullWidthAdBinding(FrameLayout rootView, FrameLayout rootLayout) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
    }

    public static FullWidthAdBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                             boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root rather than the parent,
        // which the FrameLayout cast below depends on.
        View root = inflater.inflate(R.layout.full_width_ad, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        Objects.requireNonNull(root, "rootView");
        FrameLayout layout = (FrameLayout) root;
        return new FullWidthAdBinding(layout, layout);
    }

    public FullWidthAdBinding(LinearLayout root, TextView messageBanner) {
        this.rootView = root;
        this.rootLayout = messageBanner;
    }

    @Override
    public View getRoot() {
        // The cast succeeds for both constructors, since FrameLayout and LinearLayout are Views.
        return (View) rootView;
    }
}
