/*
 * View binding for layouts whose root is itself a RecyclerView, so bind returns a binding whose
 * root and recyclerView are the same object.
 */
package app.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class SingleRecyclerBinding implements ViewBinding {

    private final RecyclerView rootView;

    @NonNull
    public final RecyclerView recyclerView;

    public SingleRecyclerBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    public RecyclerView getRoot() {
        return rootView;
    }

    /** The layout's root is the recycler view itself (rarity_filter_child, rarity_filter_parent). */
    @NonNull
    public static SingleRecyclerBinding bind(@NonNull View rootView) {
        // The explicit check makes a null view fail with a NullPointerException naming rootView
        // before the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root of any other type throws ClassCastException here.
        RecyclerView recyclerView = (RecyclerView) rootView;
        return new SingleRecyclerBinding(recyclerView, recyclerView);
    }
}
