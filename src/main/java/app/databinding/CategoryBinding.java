/*
 * Finds the views of the edit-categories chip by id and keeps them. inflate creates the layout and
 * hands it to bind. bind looks up the three ids in turn and builds the binding only if all of them
 * are present. The first lookup that fails stops the search, and bind throws with that id's
 * resource name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrerio.android.R;

/**
 * View binding of category (a channel chip of the edit-categories screen): the chip, its label and
 * the close button.
 */
public final class CategoryBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout categoryContainer;

    @NonNull
    public final TextView category;

    @NonNull
    public final ImageView closeImgv;

    private CategoryBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout categoryContainer,
            @NonNull TextView category, @NonNull ImageView closeImgv) {
        this.rootView = rootView;
        this.categoryContainer = categoryContainer;
        this.category = category;
        this.closeImgv = closeImgv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The view is inflated unattached, so the parent only supplies layout params, and
        // attachToParent then adds it explicitly. With attachToParent true, parent must be
        // non-null, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CategoryBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets each failed lookup break out while id still holds the id that
        // was missing, so the message names exactly that one.
        missingId: {
            id = R.id.categoryContainer;
            FrameLayout categoryContainer = ViewBindings.findChildViewById(rootView, id);
            if (categoryContainer == null) {
                break missingId;
            }
            id = R.id.category;
            TextView category = ViewBindings.findChildViewById(rootView, id);
            if (category == null) {
                break missingId;
            }
            id = R.id.closeImgv;
            ImageView closeImgv = ViewBindings.findChildViewById(rootView, id);
            if (closeImgv == null) {
                break missingId;
            }
            // The cast expects the layout's root to be a FrameLayout; any other root type throws
            // ClassCastException.
            return new CategoryBinding((FrameLayout) rootView, categoryContainer, category, closeImgv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
