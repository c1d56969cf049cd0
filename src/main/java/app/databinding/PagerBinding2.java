package app.databinding;

import android.view.View;
import androidx.viewbinding.ViewBindings;
import com.selrerio.android.R;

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

    /** The login sheet's close button, under the name LoginBSFragment reads. */
    public ImageView getCloseImgv() {
        return imageView;
    }

    /** The login sheet's pages, under the name LoginBSFragment and LoginPagerAdapter read. */
    public ViewPager2 getVPager() {
        return viewPager;
    }

    /** Binds login_bs: a FrameLayout root with the closeImgv button over the vPager pages. */
    public static PagerBinding2 bind(View rootView) {
        int id = R.id.closeImgv;
        ImageView closeImgv = ViewBindings.findChildViewById(rootView, id);
        if (closeImgv != null) {
            id = R.id.vPager;
            ViewPager2 vPager = ViewBindings.findChildViewById(rootView, id);
            if (vPager != null) {
                return new PagerBinding2((FrameLayout) rootView, closeImgv, vPager);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
