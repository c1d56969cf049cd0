package app.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Exposes one required view, recyclerView, fixed at construction.
 */
public final class SingleRecyclerBinding implements ViewBinding {

    @NonNull
    public final RecyclerView recyclerView;

    public SingleRecyclerBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
}
