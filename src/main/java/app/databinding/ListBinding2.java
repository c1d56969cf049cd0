/*
 * Abstract data-binding base for the coin_info_link_item layout. It holds one title TextView and
 * the SlugLinkItem model that the generated subclass renders. Callers obtain it through inflate or
 * bind and then pass a model to setModel, which the subclass implements.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.selrerio.android.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.ui.item.SectionItem;

public abstract class ListBinding2 extends ViewDataBinding {
  public static final int DEFAULT_INDEX;

  /**
   * Starts as null, the Java field default.
   */
  public SectionItem.SlugLinkItem mModel;

  @NonNull
  public final TextView titleView;

  static {
    DEFAULT_INDEX = 0;
  }

  public ListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
  }

  public abstract void setModel(SectionItem.SlugLinkItem model);

  @NonNull
  public static ListBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot chooses whether the new view is added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.coin_info_link_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must add the returned root to a container.
    return inflate(inflater, null, false);
  }

  public static ListBinding2 bind(@NonNull View view) {
    // The cast requires the view to come from coin_info_link_item.
    return (ListBinding2) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.coin_info_link_item);
  }
}
