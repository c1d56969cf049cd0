/*
 * Gives typed access to the views of the R.layout.confirm_email layout through Android data
 * binding. The data binding runtime builds a concrete subclass and hands the views it located to
 * the constructor. The static inflate and bind methods are the entry points that ask the runtime
 * for that subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.selrerio.android.R;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

public abstract class AbstractAppBarBinding extends ViewDataBinding {

    public static final int defaultId = 0x0;


    /**
     * Passes the binding component, root and observed-field count up to ViewDataBinding, then
     * keeps the action button, title and toolbar views for callers.
     */
    public AbstractAppBarBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBar, MaterialButton actionButton, TextView subtitleView, TextView textView, TextView titleView, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.titleView = titleView;
        this.toolbar = toolbar;
    }

    // views
    public final MaterialButton actionButton;
    public final TextView titleView;
    public final Toolbar toolbar;

    @NonNull
    public static AbstractAppBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.confirm_email, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AbstractAppBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AbstractAppBarBinding bind(@NonNull View view) {
        return (AbstractAppBarBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.confirm_email);
    }
}
