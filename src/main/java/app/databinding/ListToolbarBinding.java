/*
 * Abstract data-binding base for the bookmark layout, exposing its ListView and Toolbar as final
 * fields. inflate and bind both pass through the default binding component, so they return
 * whichever concrete binding that component builds for the layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.selrerio.android.R;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.selrerio.android.widget.ListView;

public abstract class ListToolbarBinding extends ViewDataBinding {
    public static final int ZERO;
    // views
    public final ListView list;
    public final Toolbar toolbar;

    static {
        ZERO = 0;
    }

    /**
     * Arguments are stored as named: list gets the ListView and toolbar gets the Toolbar. The int
     * goes to ViewDataBinding.
     */
    public ListToolbarBinding(Object bindingComponent, View root, int BR_list, ListView list,
            Toolbar toolbar) {
        super(bindingComponent, root, BR_list);
        this.list = list;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ListToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.bookmark, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    public static ListToolbarBinding bind(@NonNull View view) {
        return (ListToolbarBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.bookmark);
    }
}
