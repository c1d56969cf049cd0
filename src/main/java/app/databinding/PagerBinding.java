package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class PagerBinding extends ViewDataBinding {
    public static final int ZERO;
    // views
    public final BubbleListBinding bubbleList;
    public final ViewPager2 vPager;

    static {
        ZERO = 0;
    }

    /**
     * The included bubble list binding comes first, then the ViewPager2, and they are assigned in
     * that order.
     */
    public PagerBinding(Object bindingComponent, View root, int BR_bubbleList,
            BubbleListBinding vPager, ViewPager2 bubbleList) {
        super(bindingComponent, root, BR_bubbleList);
        this.bubbleList = vPager;
        this.vPager = bubbleList;
    }
}
