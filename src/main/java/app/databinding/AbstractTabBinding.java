/*
 * Declares the typed binding for R.layout.article_detail and exposes its toolbar, custom tab
 * layout, ViewPager2 and an included loading-state layout as fields. TabPagerBinding fills these
 * fields from the inflated hierarchy, and inflate and bind ask the data binding runtime for that
 * concrete class.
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
import androidx.viewpager2.widget.ViewPager2;

import com.selrerio.android.widget.CustomTabLayout;

public abstract class AbstractTabBinding extends ViewDataBinding {

    public static final int defaultId = 0x0;


    /**
     * The loading include arrives as its own StateViewsBinding, not as a raw view. TabPagerBinding
     * passes null here when the include is not found in the hierarchy.
     */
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

    @NonNull
    public static AbstractTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.article_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AbstractTabBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the layout root gets no parent layout params and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    public static AbstractTabBinding bind(@NonNull View view) {
        return (AbstractTabBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.article_detail);
    }

    /** The loading states of the content frame (the include with id loading). */
    public StateViewsBinding getLoading() {
        return loadingView;
    }
}
