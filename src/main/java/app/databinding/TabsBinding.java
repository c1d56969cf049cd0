/*
 * Holds the views of a CoordinatorLayout screen with a tab layout, a divider and a ViewPager2. It
 * stores what its constructor receives, except the app bar.
 */
package app.databinding;

import androidx.viewbinding.ViewBinding;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.selrerio.android.widget.AliensTabLayout;
import com.google.android.material.appbar.AppBarLayout;

public final class TabsBinding implements ViewBinding {

    private final CoordinatorLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final AliensTabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * The AppBarLayout argument is not kept in any field; callers who need it must look it up
     * under the root.
     */
    public TabsBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
                       @NonNull View divider, @NonNull AliensTabLayout tabLayout,
                       @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.divider = divider;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
