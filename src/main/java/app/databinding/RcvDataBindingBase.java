/*
 * Abstract binding type for the horizontal list layout. It holds the RecyclerView and the expanded
 * variable, and its static factories inflate or bind hoz_list with the default binding component,
 * returning the concrete binding the runtime creates.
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
import androidx.recyclerview.widget.RecyclerView;

public abstract class RcvDataBindingBase extends ViewDataBinding {
	// views
	public final RecyclerView recyclerView;
	
	// variables
	public Boolean expanded;
	
	// values
	public static final int boundId = 0;
	
	/**
	 * localFieldCount is the number of observable fields the subclass tracks; RcvBinding passes 0.
	 */
	public RcvDataBindingBase(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView) {
		super(bindingComponent, root, localFieldCount);
		this.recyclerView = recyclerView;
	}
	
	public abstract void setExpanded(Boolean expanded);
	
	

  @NonNull
  public static RcvDataBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves to the concrete binding for hoz_list; attachToRoot follows LayoutInflater
    // semantics.
    return ViewDataBinding.inflateInternal(inflater, R.layout.hoz_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RcvDataBindingBase inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are applied and the view is not
    // attached.
    return inflate(inflater, null, false);
  }

  public static RcvDataBindingBase bind(@NonNull View view) {
    return (RcvDataBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.hoz_list);
  }
}
