/*
 * Holds a ConstraintLayout footer row and gives callers its RecyclerView, MaterialButton and title
 * TextView. The views come in through the constructor with no lookup, and getRoot returns the
 * layout.
 */
package app.databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class ListFooterBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final RecyclerView recycler;

    public final MaterialButton button;

    public final TextView title;

    /**
     * The title field is set from the last argument, not from subtitle.
     */
    public ListFooterBinding(ConstraintLayout rootView,
            RecyclerView recycler, TextView subtitle,
            MaterialButton button, TextView corrected, TextView title) {
        this.rootView = rootView;
        this.recycler = recycler;
        this.button = button;
        this.title = title;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
