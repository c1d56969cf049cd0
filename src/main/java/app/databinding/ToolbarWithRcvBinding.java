/*
 * Abstract binding for toolbar_with_rcv, holding a list, an empty-state text and a toolbar, plus
 * four nullable variables that the subclass turns into view state. Each variable has a public
 * field and an abstract setter. The subclass's setters store the value, mark it dirty and request
 * a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrerio.android.R;

public abstract class ToolbarWithRcvBinding extends ViewDataBinding {

  /**
   * Stores the three views as given, after the base constructor returns.
   */
  public ToolbarWithRcvBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView emptyText, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.emptyText = emptyText;
    this.toolbar = toolbar;
  }

  public final RecyclerView recyclerView;

  public final TextView emptyText;

  public final Toolbar toolbar;

  /**
   * Boxed Boolean, so null is a possible value distinct from false.
   */
  public Boolean hasMore;

  public String title;

  public Boolean isLoading;

  public Boolean showEmpty;

  public abstract void setShowEmpty(Boolean value);

  public abstract void setHasMore(Boolean value);

  public abstract void setTitle(String value);

  public abstract void setIsLoading(Boolean value);

  public static ToolbarWithRcvBinding bind(View view) {
    // The default component is read, but the binding is created without it.
    androidx.databinding.DataBindingComponent component = androidx.databinding.DataBindingUtil.getDefaultComponent();
    return (ToolbarWithRcvBinding) ViewDataBinding.bind(null, view, R.layout.toolbar_with_rcv);
  }

  /** The list (id rcv), as its callers name it. */
  public RecyclerView getRcv() {
    return recyclerView;
  }
}
