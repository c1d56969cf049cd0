/*
 * Concrete binding for coin_detail. The public constructor asks ViewDataBinding.mapBindings to
 * collect 16 views: id-bearing views go into the slots given by sViewsWithIds, and the root and
 * toolbar go into slots 0 and 1. These are handed to the base constructor, after which the slot
 * tags are cleared, the binding registers itself on the root and everything is marked dirty. A
 * rebind then runs executeBindings, whose only work is to set the toolbar's state through
 * ToolbarBindingAdapters. It has no variables and observes no fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class CoinDetailBindingImpl extends CoinDetailBinding  {

    /**
     * Maps view ids to slot numbers in the bindings array. Slots 0 and 1 are absent because those
     * views are found by tag, not id. For example, the view with R.id.chart_view lands in
     * bindings[8], which the constructor casts to ChartsView.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.selrerio.android.R.id.appbar, 2);
        sViewsWithIds.put(com.selrerio.android.R.id.collapsingToolbar, 3);
        sViewsWithIds.put(com.selrerio.android.R.id.headerContent, 4);
        sViewsWithIds.put(com.selrerio.android.R.id.current_price, 5);
        sViewsWithIds.put(com.selrerio.android.R.id.percentage_change, 6);
        sViewsWithIds.put(com.selrerio.android.R.id.timeline_segment_control, 7);
        sViewsWithIds.put(com.selrerio.android.R.id.chart_view, 8);
        sViewsWithIds.put(com.selrerio.android.R.id.tab, 9);
        sViewsWithIds.put(com.selrerio.android.R.id.statusBar, 10);
        sViewsWithIds.put(com.selrerio.android.R.id.coin_thumb, 11);
        sViewsWithIds.put(com.selrerio.android.R.id.coin_name, 12);
        sViewsWithIds.put(com.selrerio.android.R.id.coin_code, 13);
        sViewsWithIds.put(com.selrerio.android.R.id.tv24h, 14);
        sViewsWithIds.put(com.selrerio.android.R.id.view_pager, 15);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: nothing is observed, since the base was constructed with a local field
        // count of 0.
        return false;
    }


    public CoinDetailBindingImpl(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 16 slots cover every index up to 15, the highest slot in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }
    private CoinDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (com.tradingview.lightweightcharts.view.ChartsView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (com.selrerio.android.widget.PlaceholderImageView) bindings[11]
            , (com.selrerio.android.widget.AliensCollapsingToolbarLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.selrerio.android.widget.PercentageChangeWithBackgroundTextView) bindings[6]
            , (android.view.View) bindings[10]
            , (com.selrerio.android.widget.AliensTabLayout) bindings[9]
            , (com.selrerio.android.widget.AliensSegmentationControl) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (com.selrerio.android.widget.TimeTagView) bindings[14]
            , (androidx.viewpager2.widget.ViewPager2) bindings[15]
            );
        ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
        // Together with the root line above, this clears the tags mapBindings used to locate the
        // two views that are not looked up by id.
        this.toolbar.setTag(null);
        // Stores the binding on the root under R.id.dataBinding, so a later lookup on the same
        // view returns this object instead of building a new one.
        root.setTag(com.selrerio.android.R.id.dataBinding, this);
        // Sets the single dirty bit so that the first rebind applies the toolbar state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit that executeBindings tests.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared in one locked step, so an invalidate arriving during the
            // pass is kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }


        // True after invalidateAll, which sets exactly this bit.
        if ((dirtyFlags & 0x1L) != 0) {
            app.toolbar.ToolbarBindingAdapters.setState(this.toolbar, Boolean.TRUE, null);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Reports every variable id as set while storing nothing.
        boolean variableSet = true;
        return variableSet;
    }
}
