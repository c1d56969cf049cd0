package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Subclasses hold the binding state; the expanded value is only applied to recyclerView when
 * executeBindings runs.
 */
public abstract class RcvDataBindingBase extends ViewDataBinding {
	// views
	public final RecyclerView recyclerView;
	
	// variables
	public Boolean expanded;
	
	// values
	public static final int boundId = 0;
	
	public RcvDataBindingBase(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView) {
		super(bindingComponent, root, localFieldCount);
		this.recyclerView = recyclerView;
	}
	
	/**
	 * Implementations store the value, mark it dirty and request a rebind rather than touching the
	 * view directly.
	 */
	public abstract void setExpanded(Boolean expanded);
	
	
}
