/*
 * Binds the collapsing-header layout's views and refreshes two of them through a dirty-flag
 * scheme. The public constructor has ViewDataBinding.mapBindings walk the root into an 8-slot
 * array, using sViewsWithIds for views found by ID. The private constructor casts the slots into
 * the base class fields, clears the tags, stores the binding on the root and calls invalidateAll.
 * invalidateAll sets bit 0x2 and requests a rebind. executeBindings then takes and clears
 * mDirtyFlags under the lock and calls the padding and toolbar adapters with null arguments. No
 * variables or observed fields exist, so setVariable and onFieldChange store nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrerio.android.R;
import com.selrerio.android.binding.RcvBindingsKtKt;

public class CollapsingBannerBinding extends CollapsingHeaderBinding {
  /**
   * Maps IDs of views that have no binding expression to their slot in the bindings array.
   * mapBindings fills slots 0 to 2 from the root's tagged views.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appBar, 3);
    sViewsWithIds.put(R.id.collapsingToolbar, 4);
    sViewsWithIds.put(R.id.blur_thumb, 5);
    sViewsWithIds.put(R.id.headerContent, 6);
    sViewsWithIds.put(R.id.thumb, 7);
  }

  /**
   * The initial -1 is replaced by 0x2 when the constructor calls invalidateAll, so the first pass
   * runs both the 0x2 and the 0x3 branches.
   */
  public long mDirtyFlags = -1L;

  public CollapsingBannerBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 8 is the slot count, indices 0 to 7, matching the highest index read in the private
    // constructor.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null,
        sViewsWithIds));
  }

  private CollapsingBannerBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 0 is the CoordinatorLayout root; its tag is cleared but no field keeps it.
    super(bindingComponent, root, 0, (com.google.android.material.appbar.AppBarLayout) bindings[3],
        (android.widget.ImageView) bindings[5],
        (com.selrerio.android.widget.AliensCollapsingToolbarLayout) bindings[4],
        (android.widget.FrameLayout) bindings[6], (androidx.recyclerview.widget.RecyclerView) bindings[2],
        (com.selrerio.android.widget.PlaceholderImageView) bindings[7],
        (androidx.appcompat.widget.Toolbar) bindings[1]);
    ((androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]).setTag(null);
    // Clearing the tags removes the markers mapBindings used to find these views.
    this.recyclerView.setTag(null);
    this.toolbar.setTag(null);
    // Storing the binding on the root under R.id.dataBinding lets ViewDataBinding find it again
    // from the view.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // The copy and reset happen under the lock, so bits set by another thread while binding runs
      // are kept for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Bit 0x2 is only set by invalidateAll, so the bottom padding adapter runs after a full
    // invalidation.
    if ((dirtyFlags & 0x2L) != 0) {
      RcvBindingsKtKt.bindPaddingBottom(this.recyclerView, null);
    }
    // The 0x3 mask also covers 0x1, which nothing in this class sets, so this branch too runs
    // after invalidateAll.
    if ((dirtyFlags & 0x3L) != 0) {
      app.toolbar.ToolbarBindingAdapters.setState(this.toolbar, null, null);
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
  public boolean hasPendingBindings() {
    // Any nonzero bit means executeBindings still has work.
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Returns true for any id without storing anything.
        boolean variableSet = true;
        return variableSet;
    }
}
