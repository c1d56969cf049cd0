/*
 * Abstract data-binding base for the mitevel_detail layout, exposing its ListView and Toolbar as
 * final fields. The static inflate and bind helpers go through the default binding component, so
 * they return the concrete binding that component builds for that layout.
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
import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarListBinding extends ViewDataBinding {

    public static final int ZERO;

    public final ListView list;

    public final Toolbar toolbar;

    static {
        ZERO = 0;
    }

    /**
     * Parameter names do not match their types: the ListView argument is stored in list and the
     * Toolbar argument in toolbar. The int is passed straight to ViewDataBinding.
     */
    public AppBarListBinding(Object bindingComponent, View root, int BR_list, AppBarLayout list,
            ListView toolbar, Toolbar state) {
        super(bindingComponent, root, BR_list);
        this.list = toolbar;
        this.toolbar = state;
    }

    @NonNull
    public static AppBarListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.mitevel_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AppBarListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AppBarListBinding bind(@NonNull View view) {
        return (AppBarListBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.mitevel_detail);
    }
}
