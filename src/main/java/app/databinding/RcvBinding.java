/*
 * Binds the horizontal list layout by passing the expanded flag to the RecyclerView's
 * horizontal-layout binding adapter. setExpanded marks bit 1 and requests a rebind, and
 * invalidateAll sets bit 2. executeBindings clears the bits under the lock and calls the adapter
 * when either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrerio.android.R;
import com.selrerio.android.binding.RcvBindingsKtKt;
import com.selrerio.android.widget.NestedScrollableHost;

public class RcvBinding extends RcvDataBindingBase {
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	private long mDirtyFlags;

	public RcvBinding(DataBindingComponent component, View root) {
		// Two slots: the root host at 0 and the RecyclerView at 1, both found through binding
		// tags, since no untagged ids are mapped.
		this(component, root, ViewDataBinding.mapBindings(component, root, 2, sIncludes, sViewsWithIds));
	}

	private RcvBinding(DataBindingComponent component, View root, Object[] bindings) {
		super(component, root, 0, (RecyclerView)bindings[1]);
		this.mDirtyFlags = -1L;
		((NestedScrollableHost)bindings[0]).setTag((Object)null);
		this.recyclerView.setTag((Object)null);
		root.setTag(R.id.dataBinding, this);
		this.invalidateAll();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (this.mDirtyFlags != 0L) {
				return true;
			}

			return false;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// Bit 2 alone still passes the mask 3 check.
			this.mDirtyFlags = 2L;
		}

		this.requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		synchronized(this) {
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}

		// Snapshot of the variable; it may be null, and null is passed on unchanged.
		Boolean expanded = this.expanded;
		// Runs on the first pass (2 & 3) and after each setExpanded (1 & 3).
		if ((dirtyFlags & 3L) != 0L) {
			RcvBindingsKtKt.bindHorizontalLayout(this.recyclerView, expanded);
		}

	}

	@Override
	public void setExpanded(Boolean expanded) {
		this.expanded = expanded;
		synchronized(this) {
			mDirtyFlags |= 1L;
		}

		// 3 is the generated id of the expanded variable, matched in setVariable.
		this.notifyPropertyChanged(3);
		this.requestRebind();
	}

	static {
		sIncludes = null;
		sViewsWithIds = null;
	}

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            setExpanded((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
