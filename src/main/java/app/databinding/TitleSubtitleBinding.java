/*
 * Fills two text views from a DetailItem.LinkItem with a dirty-flag scheme. setModel writes the
 * inherited model field, sets bit 0x1 and requests a rebind; invalidateAll sets 0x2.
 * executeBindings takes and clears the bits under the lock. On either bit it copies getTitle into
 * titleText and getContent into subtitleText, or null into both when there is no model. Slot 3 is
 * an optional included layout bound through ViewRootBinding without keeping the result.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selrerio.android.R;
import app.ui.item.DetailItem;

/**
 * Shows the title and subtitle of a DetailItem.LinkItem in two text views.
 */
public class TitleSubtitleBinding extends ItemBindingBase {

  /**
   * 0x1 means a new model and 0x2 a full invalidation; the initial -1 is replaced by invalidateAll
   * in the constructor.
   */
  public long mDirtyFlags = -1L;
  @NonNull
  public final FrameLayout container;
  public final TextView titleText;
  public final TextView subtitleText;

  public TitleSubtitleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 slots: container 0, title 1, subtitle 2, included layout 3; with no ID map, views are
    // found only by their tags.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null,
        null));
  }

  private TitleSubtitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // ItemBindingBase takes no view references, so this class casts and stores the views itself; 0
    // observed fields.
    super(bindingComponent, root, 0);
    this.container = (android.widget.FrameLayout) bindings[0];
    this.container.setTag(null);
    // The included layout may be absent; the ViewRootBinding returned is not kept.
    if (bindings[3] != null) {
      ViewRootBinding.bind((android.view.View) bindings[3]);
    }
    this.titleText = (android.widget.TextView) bindings[1];
    this.titleText.setTag(null);
    this.subtitleText = (android.widget.TextView) bindings[2];
    this.subtitleText.setTag(null);
    // Storing the binding on the root under R.id.dataBinding lets ViewDataBinding find it from the
    // view.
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
    String modelSubtitle = null;
    // model is read once, so both getters and the null check use the same object.
    DetailItem.LinkItem model = this.model;

    if ((dirtyFlags & 0x3L) != 0) {

      if (model != null) {
        modelTitle = model.getTitle();
        // The subtitle text comes from getContent.
        modelSubtitle = model.getContent();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // Both views update together. For example, a setModel(null) call sets 0x1, and the next pass
      // writes null into both.
      TextViewBindingAdapter.setText(this.titleText, modelTitle);
      TextViewBindingAdapter.setText(this.subtitleText, modelSubtitle);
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
  public void setModel(@Nullable DetailItem.LinkItem model) {
    // Writes the field inherited from ItemBindingBase before setting the bit, so the coming rebind
    // reads the new model.
    this.model = model;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // 5 is the model variable id, matched again in setVariable.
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
        // setVariable(5, item) goes through setModel and returns true; any other id returns false
        // and leaves the model unchanged.
        if (5 == variableId) {
            setModel((DetailItem.LinkItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
