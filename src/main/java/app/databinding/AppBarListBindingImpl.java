/*
 * Concrete binding for the app bar and list layout. The constructor pulls the root, toolbar, app
 * bar and list out of one mapped array and marks itself dirty. Each binding pass then resets the
 * toolbar through ToolbarBindingAdapters.setState with two null arguments. No variable here sets a
 * bit, so the toolbar is reset only after invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;

import com.selrerio.android.R;
import com.selrerio.android.widget.ListView;
import com.google.android.material.appbar.AppBarLayout;


public class AppBarListBindingImpl extends AppBarListBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Slots 2 and 3 come from view ids; slots 0 and 1, the root and the toolbar, are not in
        // this map.
        VIEW_IDS.put(R.id.appBar, 2);
        VIEW_IDS.put(R.id.list, 3);
    }

    public long dirtyFlags = -1L;

    public AppBarListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    private AppBarListBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0, (AppBarLayout) bindings[2], (ListView) bindings[3],
                (Toolbar) bindings[1]);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.toolbar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dataDirtyFlags;
        synchronized (this) {
            dataDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // invalidateAll sets 0x2, so 0x2 & 3 is non-zero and the toolbar is reset. Once the bits
        // are cleared, a later pass with no new bits skips the call.
        long flagList = dataDirtyFlags & 3L;
        if (flagList != 0) {
            app.toolbar.ToolbarBindingAdapters.setState(this.toolbar, null, null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
