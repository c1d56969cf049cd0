/*
 * Groups the views of a search list screen behind ViewBinding: a LinearLayout root, a footer
 * StateViewsBinding, the RecyclerView and a SearchBar. All four are handed in through the
 * constructor and never reassigned.
 */
package app.databinding;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.selrerio.android.widget.SearchBar;

import androidx.viewbinding.ViewBinding;

public final class SearchListBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final StateViewsBinding footer;
    public final RecyclerView list;
    public final SearchBar searchBar;

    /**
     * The searchList argument is stored under the field name list.
     */
    public SearchListBinding(LinearLayout root, StateViewsBinding footer, RecyclerView searchList, SearchBar searchBar) {
        this.rootView = root;
        this.footer = footer;
        this.list = searchList;
        this.searchBar = searchBar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
