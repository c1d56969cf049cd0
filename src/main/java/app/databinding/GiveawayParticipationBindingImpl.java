/*
 * Implements the participation screen binding: it shows the view model's giveaway title, observes
 * the giveaway StateFlow and forwards join-button clicks to the view model. The dirty bits are 0x1
 * for a new flow value, 0x2 for a new view model and 0x4 for a full rebind. A flow emission
 * reaches onFieldChange, which sets 0x1 and returns true so that the binding reschedules;
 * executeBindings then rereads the flow and rewrites both title views. Listeners, insets and
 * toolbar state are applied only under 0x4, that is, after invalidateAll.
 */
package app.databinding;

import com.selrerio.android.extension.ApplySystemWindowsLambda;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.recyclerview.widget.RecyclerView;

import com.selrerio.android.R;
import com.selrerio.android.view.giveaway.participation.GiveawayParticipationViewModel;
import com.selrerio.model.NftGiveaway;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import callback.ClickListener;
import kotlinx.coroutines.flow.StateFlow;

public class GiveawayParticipationBindingImpl extends GiveawayParticipationBinding implements ClickListener.ClickHandler {

  /**
   * Ids map to slots 6 to 11. Slots 0 to 5 (root, insets container, header title, toolbar, toolbar
   * title and join button) are found by binding tags.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    GiveawayParticipationBindingImpl.sViewsWithIds.put(R.id.loading, 6);
    GiveawayParticipationBindingImpl.sViewsWithIds.put(R.id.coordinator, 7);
    GiveawayParticipationBindingImpl.sViewsWithIds.put(R.id.appBar, 8);
    GiveawayParticipationBindingImpl.sViewsWithIds.put(R.id.collapsingToolbar, 9);
    GiveawayParticipationBindingImpl.sViewsWithIds.put(R.id.list, 10);
    GiveawayParticipationBindingImpl.sViewsWithIds.put(R.id.termTv, 11);
  }

  public long dirtyFlags = -1L;

  /**
   * The root FrameLayout, whose binding tag is cleared in the constructor.
   */
  @NonNull
  public final FrameLayout mboundView0;

  /**
   * The second view that shows the giveaway title, alongside subtitleText.
   */
  @NonNull
  public final TextView mboundView2;

  @NonNull
  public final View.OnClickListener mCallback1;

  public GiveawayParticipationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
  }

  private GiveawayParticipationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 reserves one observed-field slot, used for the giveaway flow. The loading view is
    // wrapped by StateViewsBinding only when it is present.
    super(bindingComponent, root, 1
            , (AppBarLayout) bindings[8]
            , (CollapsingToolbarLayout) bindings[9]
            , (CoordinatorLayout) bindings[7]
            , (LinearLayout) bindings[1]
            , (Button) bindings[5]
            , (RecyclerView) bindings[10]
            , (bindings[6] != null) ? StateViewsBinding.bind((View) bindings[6]) : null
            , (TextView) bindings[11]
            , (TextView) bindings[4]
            , (Toolbar) bindings[3]
            );
    this.insetsContainer.setTag(null);
    this.joinButton.setTag(null);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.subtitleText.setTag(null);
    this.toolbar.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Created once per binding with callback id 1, and attached to joinButton during the first
    // full pass.
    this.mCallback1 = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public final void onClick(int callbackId, View callbackArg0) {
    // localize variables for thread safety
    // viewModel
    GiveawayParticipationViewModel viewModel = this.viewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = (viewModel) != (null);

    // With no view model set, the click does nothing.
    if (viewModelJavaLangObjectNull) {
      // join the giveaway in the view model's coroutine scope
      viewModel.onClickJoin();
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    GiveawayParticipationViewModel viewModel = this.viewModel;
    StateFlow<NftGiveaway> viewModelGiveaway = null;
    NftGiveaway viewModelGiveawayValue = null;
    String viewModelGiveawayValueTitle = null;

    // A mask of 0x7 matches any bit, so the flow is read and its registration refreshed on every
    // pass.
    if ((dirtyFlags & 0x7L) != 0) {

        if (viewModel != null) {
            // read viewModel.giveaway
            viewModelGiveaway = viewModel.giveaway;
        }
        // Registration slot 0 ties flow emissions to onFieldChange with LocalFieldId 0. Calling it
        // on each pass keeps the observer on the current view model's flow.
        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelGiveaway);

        if (viewModelGiveaway != null) {
            // read viewModel.giveaway.value
            viewModelGiveawayValue = viewModelGiveaway.getValue();
        }
        // A null view model, flow or value leaves the title null.
        if (viewModelGiveawayValue != null) {
            // read viewModel.giveaway.value.title
            viewModelGiveawayValueTitle = viewModelGiveawayValue.getTitle();
        }
    }
    // Only a full rebind sets 0x4, so a later setViewModel does not reattach the listeners.
    if ((dirtyFlags & 0x4L) != 0) {

        app.ui.insets.ViewInsetsUtilsKt.applyInsetsListener(this.insetsContainer,
            new ApplySystemWindowsLambda(false, true, false, false));
        this.joinButton.setOnClickListener(mCallback1);
        app.toolbar.ToolbarBindingAdapters.setState(this.toolbar, Boolean.TRUE, Boolean.TRUE);
    }
    // For example, an emitted giveaway sets 0x1, which passes this mask but not 0x4, so only the
    // two titles change.
    if ((dirtyFlags & 0x7L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelGiveawayValueTitle);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelGiveawayValueTitle);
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
        // Overwrites pending bits with 0x4, which every mask in executeBindings includes.
        dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int LocalFieldId, Object object, int fieldId) {
    switch (LocalFieldId) {
      case 0 :
        return onChangeViewModelGiveaway((StateFlow<NftGiveaway>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelGiveaway(StateFlow<NftGiveaway> ViewModelGiveaway, int fieldId) {
    // field id 0 stands for a change of the whole observed value
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      // Returning true lets the framework request the rebind; other field ids fall through to
      // false.
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable GiveawayParticipationViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    // 14 is the id that setVariable maps to setViewModel.
    notifyPropertyChanged(14);
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false and leaves the binding unchanged.
        if (14 == variableId) {
            setViewModel((GiveawayParticipationViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
