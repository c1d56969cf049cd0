/*
 * Abstract data-binding base for the nft_upcoming_ad_item layout, keeping one FrameLayout as
 * adContainer. Its inflate and bind helpers resolve through the default binding component.
 * AdPlaceholderBinding subclasses it and fills adContainer from the view under adPlaceholder.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.selrerio.android.R;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameBinding extends ViewDataBinding {
    public static final int ZERO;

    public final FrameLayout adContainer;

    static {
        ZERO = 0;
    }

    /**
     * Whatever FrameLayout is passed becomes adContainer, which getAdPlaceholder returns; the int
     * goes to ViewDataBinding unchanged.
     */
    public FrameBinding(Object bindingComponent, View root, int BR_fCount, FrameLayout fCount) {
        super(bindingComponent, root, BR_fCount);
        this.adContainer = fCount;
    }

    /** The ad slot (adPlaceholder) of nft_upcoming_ad_item. */
    public FrameLayout getAdPlaceholder() {
        return adContainer;
    }

    @NonNull
    public static FrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.nft_upcoming_ad_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FrameBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    public static FrameBinding bind(@NonNull View view) {
        return (FrameBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.nft_upcoming_ad_item);
    }
}
