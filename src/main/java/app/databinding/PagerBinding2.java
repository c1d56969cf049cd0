package app.databinding;

import androidx.viewbinding.ViewBinding;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Holds the three views of a pager layout. Each field is final and assigned once.
 */
public final class PagerBinding2 implements ViewBinding {

    private final FrameLayout rootView;

    public final FrameLayout frameLayout;
    public final ImageView imageView;
    public final ViewPager2 viewPager;

    public PagerBinding2(FrameLayout frameLayout, ImageView imageView, ViewPager2 viewPager) {
        this.rootView = frameLayout;
        this.frameLayout = frameLayout;
        this.imageView = imageView;
        this.viewPager = viewPager;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
