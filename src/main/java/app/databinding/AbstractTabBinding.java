package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.selrerio.android.widget.CustomTabLayout;

/**
 * Base for tabbed pager screens. loadingView is a nested binding rather than a view, and it is
 * null when its layout slot is empty.
 */
public abstract class AbstractTabBinding extends ViewDataBinding {

    public static final int defaultId = 0x0;


    public AbstractTabBinding(Object bindingComponent, View root, int localFieldCount, StateViewsBinding loadingView, CustomTabLayout tabLayout, Toolbar toolbar, ViewPager2 viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.loadingView = loadingView;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    // views
    public final CustomTabLayout tabLayout;
    public final Toolbar toolbar;
    public final ViewPager2 viewPager;
    public final StateViewsBinding loadingView;
}
