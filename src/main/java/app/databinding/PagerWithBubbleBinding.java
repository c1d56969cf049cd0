/*
 * Concrete binding for a LinearLayout that includes the bubble_list layout and holds a ViewPager2.
 * The constructor maps the root, the included binding and the pager into one three-slot array,
 * registers the included binding, and marks both itself and that binding dirty. No expressions are
 * bound at this level. Each pass clears the local bits and runs the included list's pending
 * bindings, and hasPendingBindings also reports the included list's pending work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.selrerio.android.R;

public class PagerWithBubbleBinding extends PagerBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES =
            new ViewDataBinding.IncludedLayouts(3);
    public static final SparseIntArray VIEW_IDS;

    static {
        // The include tagged bubble_list inside the root (slot 0) is inflated from the bubble_list
        // layout, and its binding lands in slot 1.
        INCLUDES.setIncludes(
                0, new String[]{"bubble_list"}, new int[]{1},
                new int[]{R.layout.bubble_list});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.vPager, 2);
    }

    public long dirtyFlags = -1L;

    public PagerWithBubbleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS));
    }

    private PagerWithBubbleBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 1, (NestedRecyclerBinding) bindings[1],
                (ViewPager2) bindings[2]);
        // the included bubble list reports its changes to this binding
        setContainedBinding(this.bubbleList);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // The included list binds its own expressions, so this pass forwards to it instead of
        // reading the dirty bits.
        executeBindingsOn(bubbleList);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (bubbleList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        bubbleList.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean handled = false;
        if (localFieldId != 0) {
            return false;
        }
        NestedRecyclerBinding changedBinding = (NestedRecyclerBinding) object;
        // Only local field 0 with field id 0, which data binding uses for a change to all
        // properties, sets bit 0x1; every other change is reported as unhandled.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                handled = true;
            }
        }
        return handled;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
