/*
 * Concrete binding for the article_detail layout. It maps the hierarchy into the fields of
 * AbstractTabBinding, binds the included loading layout, and on each full rebind calls
 * ToolbarBindingAdapters.setState on the toolbar with null arguments. It has no variables and no
 * observed fields, so invalidateAll is the only trigger for a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.selrerio.android.R;
import com.selrerio.android.widget.CustomTabLayout;

public class TabPagerBinding extends AbstractTabBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These views have ids but no binding tags. Their indexes 3 to 5 follow the tagged root,
        // toolbar and frame at indexes 0 to 2.
        sViewsWithIds.put(R.id.loading, 3);
        sViewsWithIds.put(R.id.tabLayout, 4);
        sViewsWithIds.put(R.id.vPager, 5);
    }
    // views
    public final FrameLayout mboundView2;

    public TabPagerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private TabPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The include is bound through StateViewsBinding.bind. If mapBindings found no view for
        // it, loadingView is null.
        super(bindingComponent, root, 0
            , bindings[3] != null ? StateViewsBinding.bind((View) bindings[3]) : null
            , (CustomTabLayout) bindings[4]
            , (Toolbar) bindings[1]
            , (ViewPager2) bindings[5]
            );
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.mboundView2 = (FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.toolbar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x2; executeBindings tests 0x3, so this runs the toolbar step.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Nothing in this class sets 0x1, so this step runs only after invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {
            app.toolbar.ToolbarBindingAdapters.setState(this.toolbar, null, null);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
