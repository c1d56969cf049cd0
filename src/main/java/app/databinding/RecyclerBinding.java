/*
 * Binds a layout whose single mapped view is a RecyclerView and, on a full rebind, sets its
 * vertical layout and bottom padding through RcvBindingsKtKt. It has no layout variables.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrerio.android.R;
import com.selrerio.android.binding.RcvBindingsKtKt;

public class RecyclerBinding extends RecyclerBindingBase {

  /**
   * Starts with all bits set; the constructor's invalidateAll narrows it to 0x1, the only bit
   * checked.
   */
  public long dirtyFlags = -1L;

  public RecyclerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills one slot with the tagged view, which is cast to RecyclerView and handed to
    // the base.
    super(bindingComponent, root, 0, (RecyclerView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
    this.recyclerView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    if ((dirtyFlags & 0x1L) != 0) {
      RcvBindingsKtKt.bindVerticalLayout(this.recyclerView, Boolean.TRUE);
      // Both calls run only after invalidateAll, since 0x1 is the only bit set in this class.
      RcvBindingsKtKt.bindPaddingBottom(this.recyclerView, null);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int LocalFieldId, Object object, int fieldId) {
    return false;
  }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
