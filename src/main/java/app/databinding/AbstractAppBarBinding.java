package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

/**
 * Base for app-bar layouts. It exposes the action button, title view and toolbar.
 */
public abstract class AbstractAppBarBinding extends ViewDataBinding {

    public static final int defaultId = 0x0;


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
}
