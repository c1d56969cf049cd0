/*
 * Abstract base that holds the DetailItem.LinkItem model for the coin_link_item layout and offers
 * static factories that inflate or bind that layout with the default DataBindingComponent.
 * TitleSubtitleBinding extends it and reads model when it binds.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import com.selrerio.android.R;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ui.item.DetailItem;

/**
 * Base for item bindings that show a nullable DetailItem.LinkItem. Subclasses store the
 * model in setModel and schedule a rebind.
 */
public abstract class ItemBindingBase extends ViewDataBinding {

  /**
   * TitleSubtitleBinding passes 0 here, because the model is set directly rather than observed.
   */
  public ItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  //region model
  @Nullable
  public DetailItem.LinkItem model;
  /**
   * Writing model directly marks nothing dirty; only setModel schedules the text update.
   */
  public abstract void setModel(@Nullable DetailItem.LinkItem model);

  //endregion model

  @NonNull
  public static ItemBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates coin_link_item and returns the binding the library creates for it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.coin_link_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBindingBase inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemBindingBase bind(@NonNull View view) {
    // The cast holds only if the view is the root of a coin_link_item layout.
    return (ItemBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.coin_link_item);
  }
}
