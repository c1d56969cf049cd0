/*
 * Abstract binding for the bubble_list layout, exposing a RecyclerView and the
 * NestedScrollableHost around it. inflate and bind go through the data-binding library with the
 * default component and layout bubble_list, and the library creates the concrete subclass. The
 * single-argument inflate inflates detached, with no parent.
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

public abstract class NestedRecyclerBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /** The bubble list under the name the upcoming screen reads it by. */
  public androidx.recyclerview.widget.RecyclerView getRcv() { return recyclerView; }

  public final com.selrerio.android.widget.NestedScrollableHost scrollHost;

/**
 * Called by the subclass with views already cast from the mapped array. The two fields are stored
 * after the base constructor returns, and the subclass requests its first binding pass only after
 * this.
 */
public NestedRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView, com.selrerio.android.widget.NestedScrollableHost scrollHost) {
    super(_bindingComponent, _root, _localFieldCount);
            this.recyclerView = recyclerView;
          this.scrollHost = scrollHost;
            }

  @NonNull
  public static NestedRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.bubble_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NestedRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NestedRecyclerBinding bind(@NonNull View view) {
    // Expects the root view of an inflated bubble_list layout; the library's result is cast to
    // this type.
    return (NestedRecyclerBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.bubble_list);
  }
}
