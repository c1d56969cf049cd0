package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ui.item.DetailItem;

/**
 * Base for item bindings that show a nullable DetailItem.TitleSubtitleModel. Subclasses store the
 * model in setModel and schedule a rebind.
 */
public abstract class ItemBindingBase extends ViewDataBinding {

  public ItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  //region model
  @Nullable
  public DetailItem.TitleSubtitleModel model;
  public abstract void setModel(@Nullable DetailItem.TitleSubtitleModel model);

  //endregion model
}
