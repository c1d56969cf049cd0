/*
 * Abstract base for data-bound recycler_view layouts. It stores the RecyclerView reference and
 * offers static inflate and bind methods that go through ViewDataBinding with the default
 * DataBindingComponent. Both return the concrete subclass the library maps to that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.selrerio.android.R;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBindingBase extends ViewDataBinding {

  /**
   * _localFieldCount tells ViewDataBinding how many observable registrations the subclass needs.
   */
  public RecyclerBindingBase(Object _bindingComponent, View _root, int _localFieldCount
      , RecyclerView recyclerView
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  //region fields
  @NonNull
  public final RecyclerView recyclerView;
  //endregion fields

  @NonNull
  public static RecyclerBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.recycler_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecyclerBindingBase inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached, and the layout_ attributes of the layout's root
    // element are not resolved against any container.
    return inflate(inflater, null, false);
  }

  public static RecyclerBindingBase bind(@NonNull View view) {
    // The view must come from a recycler_view inflation for the cast to hold.
    return (RecyclerBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.recycler_view);
  }
}
