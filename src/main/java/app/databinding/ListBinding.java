/*
 * Stores a root ListView and a listView reference exactly as given, with no view lookup; getRoot
 * returns the first.
 */
package app.databinding;

import com.selrerio.android.widget.ListView;

import androidx.viewbinding.ViewBinding;

public final class ListBinding implements ViewBinding {

    private final ListView rootView;

    public final ListView listView;

    public ListBinding(ListView rootView, ListView listView) {
        this.rootView = rootView;
        this.listView = listView;
    }

    @Override
    public ListView getRoot() {
        return rootView;
    }
}
