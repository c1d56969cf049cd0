/*
 * Holds a NestedScrollableHost root, the RecyclerView inside it and a kind number chosen by the
 * caller. Both constructor branches store the same views, so kind changes nothing here, and
 * getRoot returns the host.
 */
package app.databinding;

import androidx.recyclerview.widget.RecyclerView;

import com.selrerio.android.widget.NestedScrollableHost;

import androidx.viewbinding.ViewBinding;

public final class NestedHostBinding implements ViewBinding {

    public final int kind;

    public final NestedScrollableHost rootView;

    public final RecyclerView recycler;

    public NestedHostBinding(NestedScrollableHost rootView, RecyclerView list, int kind) {
        this.kind = kind;
        if (kind != 1) {
            this.rootView = rootView;
            this.recycler = list;
            return;
        }
        this.rootView = rootView;
        this.recycler = list;
    }

    @Override
    public NestedScrollableHost getRoot() {
        return rootView;
    }
}
