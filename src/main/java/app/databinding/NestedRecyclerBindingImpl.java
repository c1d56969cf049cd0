/*
 * Concrete binding for bubble_list that sets up the RecyclerView once rather than tracking
 * variables. The constructor maps two slots, with the scroll host as root at 0 and the list at 1.
 * It clears their tags, registers on the root and calls invalidateAll. The resulting pass gives
 * the list a horizontal layout, spacing from ColorResolver as an EdgeSpacingItemDecoration, and no
 * item animator.
 */
package app.databinding;

import android.content.Context;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrerio.android.R;
import com.selrerio.android.binding.RcvBindingsKtKt;

import app.decoration.EdgeSpacingItemDecoration;
import app.resources.ColorResolver;

public class NestedRecyclerBindingImpl extends NestedRecyclerBinding {

    public long dirtyFlags = -1L;

    public NestedRecyclerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // No id map is given, so both views are found only through their binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }
    private NestedRecyclerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.selrerio.android.widget.NestedScrollableHost) bindings[0]
            );
        this.recyclerView.setTag(null);
        this.scrollHost.setTag(null);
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bit 0x1 is set only by invalidateAll, so this setup runs once per invalidation.
        if ((dirtyFlags & 0x1L) != 0) {
            RecyclerView recyclerView = this.recyclerView;
            // the horizontal layout is always enabled for this binding
            Boolean visible = Boolean.TRUE;
            if (visible == null || java.util.Objects.equals(visible, visible)) {
                RcvBindingsKtKt.bindHorizontalLayout(recyclerView, null);
                Context context = recyclerView.getContext();
                // The spacing comes back as a float and the int cast truncates it toward zero, so
                // 12.7f becomes 12.
                float spacing = ColorResolver.resolveSpacing(context);
                recyclerView.addItemDecoration(new EdgeSpacingItemDecoration((int) spacing));
                // A null animator turns off item change animations for this list.
                recyclerView.setItemAnimator(null);
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
