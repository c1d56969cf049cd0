/*
 * Data-binding implementation for a toolbar-plus-list screen under a CoordinatorLayout.
 * Construction maps three slots, passes the list and toolbar to ListToolbarBinding, clears the
 * layout tags and registers on the root. invalidateAll then schedules one pass that applies the
 * toolbar state. No setter marks dirty bits, so executeBindings has work only after invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.selrerio.android.R;

public class ListBindingImpl extends ListToolbarBinding {

    public static final SparseIntArray idIndexMap;
    static {
        // Only the list is found by id, at slot 2; slot 0 is the root and slot 1 the toolbar, both
        // located by binding tags.
        idIndexMap = new SparseIntArray();
        idIndexMap.put(R.id.list, 2);
    }
    public long dirtyFlags = -1L;

    public ListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, idIndexMap));
    }
    private ListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.selrerio.android.widget.ListView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.toolbar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a request made during this pass marks
        // bits for the next pass instead of being erased after the read.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            app.toolbar.ToolbarBindingAdapters.setState(this.toolbar, true, null);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
