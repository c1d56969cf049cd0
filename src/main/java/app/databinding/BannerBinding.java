/*
 * Holds the views of several small layouts in one binding class. Each constructor records a fixed
 * variant number and stores the layout's root and two main child views in shared fields typed
 * Object, so callers must cast firstView and secondView to the types that variant's constructor
 * received. Java overload resolution picks the constructor from the static types of the arguments.
 * getRoot reads variant back to return the stored root as a View. Only the recent_added_item
 * constructor also fills the four extra public fields.
 */
package app.databinding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.selrerio.android.widget.InfiniteViewPager2;
import com.selrerio.android.widget.PlaceholderImageView;
import com.selrerio.android.widget.SmallBannerView;
import com.google.android.material.card.MaterialCardView;
import com.zhpan.indicator.IndicatorView;

/**
 * One class for several small layouts. variant records which constructor ran (0 to 6), and the
 * meaning of firstView and secondView depends on it.
 * Variant 7 (recent_added_item) also fills addedOn, name, thumb and totalVolume.
 */
public final class BannerBinding implements ViewBinding {

    /**
     * Fixed by each constructor and never changed afterwards. getRoot switches on it, and callers
     * can check it before casting firstView or secondView.
     */
    public final int variant;

    /**
     * Typed Object so that one field can hold either a LinearLayout or a MaterialCardView; getRoot
     * narrows it back.
     */
    @NonNull
    private final Object root;

    @NonNull
    public final Object secondView;

    @NonNull
    public final Object firstView;

    /**
     * Variant 2. Overloads are chosen by the static types of the arguments: a Button as the second
     * argument selects variant 3 and an ImageView selects variant 5. A Button passed through a
     * variable declared as View therefore lands here.
     */
    public BannerBinding(@NonNull LinearLayout root, @NonNull View coinAvatar,
                         @NonNull TextView titleView) {
        this.variant = 2;
        this.root = root;
        this.secondView = coinAvatar;
        this.firstView = titleView;
    }

    @NonNull
    public View getRoot() {
        // Variants 0, 1, 2, 3 and 5 all come from constructors whose root parameter is a
        // LinearLayout, so these casts succeed; every case returns the same stored object.
        switch (variant) {
            case 0:
                return (LinearLayout) root;
            case 1:
                return (LinearLayout) root;
            case 2:
                return (LinearLayout) root;
            case 3:
                return (LinearLayout) root;
            case 5:
                return (LinearLayout) root;
            default:
                // Variants 4 and 7 are rooted in a MaterialCardView, variant 6 in a LinearLayout.
                return (View) root;
        }
    }

    /**
     * Variant 6: both fields hold SmallBannerView instances, in the order given.
     */
    public BannerBinding(@NonNull LinearLayout root, @NonNull SmallBannerView firstBanner,
                         @NonNull SmallBannerView secondBanner) {
        this.variant = 6;
        this.root = root;
        this.firstView = firstBanner;
        this.secondView = secondBanner;
    }

    /**
     * Variant 4 has the same child views as variant 2 but a MaterialCardView root, which getRoot
     * returns through its default branch.
     */
    public BannerBinding(@NonNull MaterialCardView root, @NonNull View coinAvatar,
                         @NonNull TextView titleView) {
        this.variant = 4;
        this.root = root;
        this.secondView = coinAvatar;
        this.firstView = titleView;
    }

    /**
     * Variant 3: secondView holds the Button.
     */
    public BannerBinding(@NonNull LinearLayout root, @NonNull Button closeView,
                         @NonNull TextView titleView) {
        this.variant = 3;
        this.root = root;
        this.secondView = closeView;
        this.firstView = titleView;
    }

    /**
     * Variant 5: firstView is the coin name text and secondView the coin image.
     */
    public BannerBinding(@NonNull LinearLayout root, @NonNull ImageView coinImage,
                         @NonNull TextView coinName) {
        this.variant = 5;
        this.root = root;
        this.secondView = coinImage;
        this.firstView = coinName;
    }

    /**
     * Variant 0 reverses the order used by variants 2 to 5: here the first child argument becomes
     * firstView and the CheckBox goes to secondView.
     */
    public BannerBinding(@NonNull LinearLayout root, @NonNull TextView firstText,
                         @NonNull CheckBox itemCheck) {
        this.variant = 0;
        this.root = root;
        this.firstView = firstText;
        this.secondView = itemCheck;
    }

    /** recent_added_item (variant 7): its four views; null in the other variants. */
    public TextView addedOn;

    public TextView name;

    public PlaceholderImageView thumb;

    public TextView totalVolume;

    /**
     * recent_added_item: a collection's thumb, name, added-on date and total volume. firstView is
     * the name and secondView the thumb.
     */
    public BannerBinding(@NonNull MaterialCardView root, @NonNull TextView addedOn, @NonNull TextView name,
                         @NonNull PlaceholderImageView thumb, @NonNull TextView totalVolume) {
        this.variant = 7;
        this.root = root;
        this.firstView = name;
        this.secondView = thumb;
        // name and thumb are the same objects as firstView and secondView, so either pair of
        // fields reaches the same views.
        this.addedOn = addedOn;
        this.name = name;
        this.thumb = thumb;
        this.totalVolume = totalVolume;
    }

    /**
     * Variant 1: firstView is the page indicator and secondView the InfiniteViewPager2.
     */
    public BannerBinding(@NonNull LinearLayout root, @NonNull IndicatorView indicatorView,
                         @NonNull InfiniteViewPager2 gridBanner) {
        this.variant = 1;
        this.root = root;
        this.firstView = indicatorView;
        this.secondView = gridBanner;
    }
}
