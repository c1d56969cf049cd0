/*
 * Abstract data-binding base for the nft_upcoming_pager layout. It holds the binding of an
 * included bubble list, so that nested layout can be reached as an object, and the ViewPager2
 * beside it. inflate and bind go through the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.selrerio.android.R;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class PagerBinding extends ViewDataBinding {
    public static final int ZERO;
    // views
    public final NestedRecyclerBinding bubbleList;
    public final ViewPager2 vPager;

    /** The pager under the name the upcoming screen reads it by. */
    public ViewPager2 getPager() { return vPager; }

    static {
        ZERO = 0;
    }

    /**
     * Parameter names are swapped: the NestedRecyclerBinding argument is stored as bubbleList and
     * the ViewPager2 argument as vPager.
     */
    public PagerBinding(Object bindingComponent, View root, int BR_bubbleList,
            NestedRecyclerBinding vPager, ViewPager2 bubbleList) {
        super(bindingComponent, root, BR_bubbleList);
        this.bubbleList = vPager;
        this.vPager = bubbleList;
    }

    @NonNull
    public static PagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.nft_upcoming_pager, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PagerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach.
        return inflate(inflater, null, false);
    }

    public static PagerBinding bind(@NonNull View view) {
        return (PagerBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.nft_upcoming_pager);
    }
}
