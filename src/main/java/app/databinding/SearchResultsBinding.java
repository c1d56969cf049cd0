/*
 * Holds the views of a ConstraintLayout screen with a search input, a RecyclerView, a ListView and
 * an empty-state text; the constructor stores the given views and getRoot returns the root.
 */
package app.databinding;

import androidx.viewbinding.ViewBinding;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.selrerio.android.widget.ListView;

public final class SearchResultsBinding implements ViewBinding {

    /**
     * Private; callers reach it only through getRoot.
     */
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ListView listView;

    @NonNull
    public final EditText searchInput;

    /**
     * No bind or inflate method exists in this class, so whoever constructs it must supply views
     * already found in the layout.
     */
    public SearchResultsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView emptyText,
                                @NonNull RecyclerView recyclerView, @NonNull ListView listView,
                                @NonNull EditText searchInput) {
        this.rootView = rootView;
        this.emptyText = emptyText;
        this.recyclerView = recyclerView;
        this.listView = listView;
        this.searchInput = searchInput;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
