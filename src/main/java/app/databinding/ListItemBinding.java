package app.databinding;

import com.selrerio.android.widget.ListView;

import androidx.viewbinding.ViewBinding;

/**
 * Same shape as ListBinding: a ListView root exposing only listView.
 */
public final class ListItemBinding implements ViewBinding {

    private final ListView rootView;

    public final ListView listView;

    public ListItemBinding(ListView rootView, ListView listView) {
        this.rootView = rootView;
        this.listView = listView;
    }

    @Override
    public ListView getRoot() {
        return rootView;
    }
}
