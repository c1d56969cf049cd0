/*
 * Wraps a RecyclerView as a ViewBinding. getRoot returns the stored root typed as RecyclerView,
 * and bind sets that root to the same object as recyclerView.
 */
package app.databinding;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class RecyclerViewBinding implements ViewBinding {

    private final RecyclerView rootView;
    public final RecyclerView recyclerView;

    public RecyclerViewBinding(RecyclerView root, RecyclerView recyclerView) {
        this.rootView = root;
        this.recyclerView = recyclerView;
    }

    @Override
    public RecyclerView getRoot() {
        return rootView;
    }

    /** The list is the layout's root (recycler_view), so it is both root and recyclerView. */
    public static RecyclerViewBinding bind(android.view.View view) {
        // Throws ClassCastException if view is not a RecyclerView; a null view passes the cast and
        // yields a binding whose fields are both null.
        RecyclerView recyclerView = (RecyclerView) view;
        return new RecyclerViewBinding(recyclerView, recyclerView);
    }
}
