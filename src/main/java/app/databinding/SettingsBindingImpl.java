/*
 * Implements the settings binding with no variables. It maps the layout's views into twenty-one
 * slots, hands them to SettingsBinding and, on a full rebind, resets the toolbar state. The
 * constructor calls invalidateAll once, setting 0x2; executeBindings then clears the bits and
 * applies the toolbar state when 0x2 or 0x1 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrerio.android.R;
import com.google.android.material.switchmaterial.SwitchMaterial;


public class SettingsBindingImpl extends SettingsBinding {

  /**
   * The content id comes from the imported com.selrerio.android.R; every other id is qualified with
   * com.selrerio.android.R.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slots 2 to 20 come from ids. Slots 0 and 1, the root CoordinatorLayout and the toolbar, are
    // found by binding tags.
    SettingsBindingImpl.sViewsWithIds.put(R.id.content, 2);
    SettingsBindingImpl.sViewsWithIds.put(com.selrerio.android.R.id.textView2, 3);
    SettingsBindingImpl.sViewsWithIds.put(com.selrerio.android.R.id.accountBtn, 4);
    SettingsBindingImpl.sViewsWithIds.put(com.selrerio.android.R.id.accountTv, 5);
    SettingsBindingImpl.sViewsWithIds.put(com.selrerio.android.R.id.signUpBtn, 6);
    SettingsBindingImpl.sViewsWithIds.put(com.selrerio.android.R.id.notiBtn, 7);
    SettingsBindingImpl.sViewsWithIds.put(com.selrerio.android.R.id.darkModeBtn, 8);
    SettingsBindingImpl.sViewsWithIds.put(com.selrerio.android.R.id.darkModeContainer, 9);
    SettingsBindingImpl.sViewsWithIds.put(com.selrerio.android.R.id.lightTv, 10);
    SettingsBindingImpl.sViewsWithIds.put(com.selrerio.android.R.id.darkTv, 11);
    SettingsBindingImpl.sViewsWithIds.put(com.selrerio.android.R.id.systemTv, 12);
    SettingsBindingImpl.sViewsWithIds.put(com.selrerio.android.R.id.textView5, 13);
    SettingsBindingImpl.sViewsWithIds.put(com.selrerio.android.R.id.contactBtn, 14);
    SettingsBindingImpl.sViewsWithIds.put(com.selrerio.android.R.id.rateBtn, 15);
    SettingsBindingImpl.sViewsWithIds.put(com.selrerio.android.R.id.logoutBtn, 16);
    SettingsBindingImpl.sViewsWithIds.put(com.selrerio.android.R.id.trackSwitch, 17);
    SettingsBindingImpl.sViewsWithIds.put(com.selrerio.android.R.id.apptentiveSwitch, 18);
    SettingsBindingImpl.sViewsWithIds.put(com.selrerio.android.R.id.analyticsSwitch, 19);
    SettingsBindingImpl.sViewsWithIds.put(com.selrerio.android.R.id.versionTv, 20);
  }

  /**
   * Starts with every bit set; the constructor's invalidateAll replaces that with 0x2.
   */
  public long dirtyFlags = -1L;

  public SettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 21 is the slot count, one more than the highest slot, 20 for versionTv.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
  }

  private SettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The argument order follows SettingsBinding's parameters, not slot order. Slot 19,
    // analyticsSwitch, comes before slot 18, and the content frame from slot 2 sits sixth.
    super(bindingComponent, root, 0
            , (FrameLayout) bindings[4]
            , (TextView) bindings[5]
            , (SwitchMaterial) bindings[19]
            , (SwitchMaterial) bindings[18]
            , (TextView) bindings[14]
            , (FrameLayout) bindings[2]
            , (FrameLayout) bindings[8]
            , (ConstraintLayout) bindings[9]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            , (TextView) bindings[16]
            , (TextView) bindings[7]
            , (TextView) bindings[15]
            , (TextView) bindings[6]
            , (TextView) bindings[12]
            , (TextView) bindings[3]
            , (TextView) bindings[13]
            , (Toolbar) bindings[1]
            , (SwitchMaterial) bindings[17]
            , (TextView) bindings[20]
            );
    ((CoordinatorLayout) bindings[0]).setTag(null);
    // Only the two tag-found views, root and toolbar, carry binding tags to clear.
    this.toolbar.setTag(null);
    // DataBindingUtil.getBinding reads this tag to return this instance for the root.
    root.setTag(com.selrerio.android.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }

    // The mask 0x3 includes 0x2, so the toolbar state is applied after each invalidateAll.
    if ((dirtyFlags & 0x3L) != 0) {

        // Both state arguments are null here, unlike the participation screen, which passes TRUE
        // for both.
        app.toolbar.ToolbarBindingAdapters.setState(this.toolbar, null, null);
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
        // Overwrites any pending bits; 0x2 alone is enough to pass the 0x3 check.
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int LocalFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no change can arrive here.
    return false;
  }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // There are no variables, so no id is stored.
        boolean variableSet = true;
        return variableSet;
    }
}
