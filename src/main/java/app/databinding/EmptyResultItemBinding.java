/*
 * Wraps one of three small layouts as a root plus a single content view. Both fields are typed
 * Object, so the same class can carry a FrameLayout with a MaterialButton, a LinearLayout with a
 * TimeSelector, or a lone TextView. inflate builds the TextView form, where root and content are
 * the same view, and bind builds the FrameLayout form. The getters cast content to whichever type
 * the caller asks for.
 */
package app.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrerio.android.R;
import com.selrerio.android.widget.TimeSelector;
import com.google.android.material.button.MaterialButton;

import java.util.Objects;

public final class EmptyResultItemBinding implements ViewBinding {
    public final Object content;
    public final Object rootView;

    public EmptyResultItemBinding(FrameLayout rootView, MaterialButton content) {
        this.rootView = rootView;
        this.content = content;
    }

    public EmptyResultItemBinding(LinearLayout rootView, TimeSelector content) {
        this.rootView = rootView;
        this.content = content;
    }

    public EmptyResultItemBinding(TextView rootView, TextView content) {
        this.rootView = rootView;
        this.content = content;
    }

    public static EmptyResultItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates detached and adds the view by hand, so a true attachToParent needs a non-null
        // parent, while false accepts a null parent.
        View view = inflater.inflate(R.layout.empty_result_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        Objects.requireNonNull(view, "rootView");
        // The layout's root is itself the message TextView, so it fills both slots.
        TextView textView = (TextView) view;
        return new EmptyResultItemBinding(textView, textView);
    }

    /** The no_internet panel: a FrameLayout holding the retry button. */
    public static EmptyResultItemBinding bind(View rootView) {
        int id = R.id.content;
        MaterialButton content = ViewBindings.findChildViewById(rootView, id);
        if (content == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // A root that is not a FrameLayout fails here with ClassCastException.
        return new EmptyResultItemBinding((FrameLayout) rootView, content);
    }

    /** The text of empty_result_item (its root TextView). */
    public TextView getMessage() {
        return (TextView) content;
    }

    @Override
    public View getRoot() {
        return (View) rootView;
    }

    /** The panel's action (content), read as a view. */
    public View getActionButton() {
        return (View) content;
    }
}
