/*
 * Wraps a single root view with no child lookup; bind rejects null. getRoot casts the stored
 * Object back, which holds because both constructors only take views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;

public final class ViewRootBinding implements ViewBinding {
    public final Object rootView;

    public ViewRootBinding(View rootView) {
        this.rootView = rootView;
    }

    public static ViewRootBinding bind(View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        return new ViewRootBinding(rootView);
    }

    public ViewRootBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return (View) rootView;
    }
}
