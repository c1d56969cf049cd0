/*
 * Binding that maps three slots, clears the tags on the title view and container, binds the
 * optional slot 2 through ViewRootBinding without keeping the result, and then calls
 * invalidateAll. setModel stores the item in mModel, sets bit 0x1 and requests a rebind.
 * executeBindings takes and clears the bits under the lock; when 0x1 or 0x2 is set, it writes the
 * model's title into titleView, or null when there is no model.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selrerio.android.R;
import app.ui.item.SectionItem;

/**
 * Shows the title of a SectionItem.SlugLinkItem (the link's name) in titleView.
 */
public class SingleTextBinding extends ListBinding2 {

  /**
   * 0x1 means a new model and 0x2 a full invalidation; invalidateAll replaces the initial -1
   * during construction.
   */
  public long mDirtyFlags = -1L;
  @NonNull
  public final FrameLayout container;

  public SingleTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 slots; with no ID map, mapBindings finds views only by their tags.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null,
        null));
  }

  private SingleTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 observed fields, since the model is a plain variable; slot 1 becomes titleView in the base
    // class.
    super(bindingComponent, root, 0, (android.widget.TextView) bindings[1]);
    this.titleView.setTag(null);
    this.container = (android.widget.FrameLayout) bindings[0];
    this.container.setTag(null);
    // Slot 2 is an included layout and may be missing; the ViewRootBinding returned is not stored.
    if (bindings[2] != null) {
      ViewRootBinding.bind((android.view.View) bindings[2]);
    }
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String modelTitle = null;
    // mModel is read once, so the null check and getTitle use the same object.
    SectionItem.SlugLinkItem model = mModel;

    // Both bits lead to the same update; a null model leaves modelTitle null and clears the text.
    if ((dirtyFlags & 0x3L) != 0) {

      if (model != null) {
        modelTitle = model.getTitle();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.titleView, modelTitle);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public void setModel(@Nullable SectionItem.SlugLinkItem model) {
    this.mModel = model;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // 5 is the model variable id, the same one setVariable matches.
    notifyPropertyChanged(5);
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // setVariable(5, item) stores item and sets bit 0x1; an argument of another type throws
        // ClassCastException, and any other id returns false with no change.
        if (5 == variableId) {
            setModel((SectionItem.SlugLinkItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
