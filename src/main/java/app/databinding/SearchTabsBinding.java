/*
 * Holds the views of a search screen with a search bar over a ViewPager2, plus two nested
 * bindings. One nested binding is a header with a nested recycler; the other is the loading, error
 * and no-internet state views. It only stores what its constructor receives.
 */
package app.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.selrerio.android.widget.SearchBar;

public final class SearchTabsBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    /**
     * Nested bindings are binding objects, not Views; their own roots are reached through getRoot.
     */
    @NonNull
    public final NestedRecyclerBinding headerBinding;

    @NonNull
    public final StateViewsBinding stateBinding;

    @NonNull
    public final SearchBar searchBar;

    @NonNull
    public final ViewPager2 viewPager;

    public SearchTabsBinding(@NonNull ConstraintLayout rootView,
            @NonNull NestedRecyclerBinding headerBinding,
            @NonNull StateViewsBinding stateBinding, @NonNull SearchBar searchBar,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.headerBinding = headerBinding;
        this.stateBinding = stateBinding;
        this.searchBar = searchBar;
        this.viewPager = viewPager;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
