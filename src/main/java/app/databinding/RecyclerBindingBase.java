package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base holding a single RecyclerView. Subclasses take it from their slot map and perform the
 * binding.
 */
public abstract class RecyclerBindingBase extends ViewDataBinding {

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
}
