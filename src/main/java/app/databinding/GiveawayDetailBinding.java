/*
 * Binds the giveaway detail screen to a GiveawayDetailViewModel. Four StateFlows (end date, start
 * date, status, description) and the giveaway's title feed text views and a status view, and a
 * join button click calls the view model. setViewModel stores the model, sets dirty bit 0x10 and
 * requests a rebind. Each flow, once registered through updateStateFlowRegistration, reports
 * changes to onFieldChange, which sets that flow's own bit, 0x1 to 0x8. executeBindings takes and
 * clears the bits under the lock, re-reads only the affected flows and pushes values into the
 * views whose masks match; bit 0x20 from invalidateAll also wires the click listener and toolbar
 * state.
 */
package app.databinding;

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
import androidx.databinding.adapters.TextViewBindingAdapter;

import callback.ClickListener;
import com.selrerio.android.R;
import com.selrerio.android.view.giveaway.detail.GiveawayDetailViewModel;
import com.selrerio.android.widget.GiveawayStatusView;
import com.selrerio.model.NftGiveaway;
import com.selrerio.model.NftProjectStatus;
import kotlinx.coroutines.flow.StateFlow;

public class GiveawayDetailBinding extends GiveawayDetailBindingBase implements ClickListener.ClickHandler {

  /**
   * IDs of views with no binding expression, placed in slots 9 to 11 after the tagged views in
   * slots 0 to 8.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.loading, 9);
    sViewsWithIds.put(com.selrerio.android.R.id.content, 10);
    sViewsWithIds.put(R.id.textView12, 11);
  }

  /**
   * Bits: 0x1 end date, 0x2 start date, 0x4 status and 0x8 description flow changed; 0x10 view
   * model replaced; 0x20 full invalidation. The initial -1 is overwritten with 0x20 by
   * invalidateAll in the constructor.
   */
  public long mDirtyFlags = -1L;
  public final GiveawayStatusView statusView;
  public final TextView firstText;
  public final TextView secondText;
  public final TextView thirdText;
  public final FrameLayout container;
  /**
   * Built once in the constructor with this binding as its handler and source id 1.
   */
  public final View.OnClickListener joinClickListener;

  public GiveawayDetailBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 12 slots, indices 0 to 11.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null,
        sViewsWithIds));
  }

  private GiveawayDetailBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 4 is the number of observed fields, one registration id (0 to 3) per StateFlow. Slot 9 is an
    // included layout bound through StateViewsBinding only when present, so footer can be null.
    super(bindingComponent, root, 4, (TextView) bindings[7],
        (LinearLayout) bindings[10], (Button) bindings[8],
        (bindings[9] != null) ? StateViewsBinding.bind((View) bindings[9]) : null,
        (TextView) bindings[11],
        (Toolbar) bindings[1]
    );
    this.title.setTag(null);
    this.joinButton.setTag(null);
    ((CoordinatorLayout) bindings[0]).setTag(null);
    this.statusView = (GiveawayStatusView) bindings[2];
    this.statusView.setTag(null);
    this.firstText = (TextView) bindings[3];
    this.firstText.setTag(null);
    this.secondText = (TextView) bindings[4];
    this.secondText.setTag(null);
    this.thirdText = (TextView) bindings[5];
    this.thirdText.setTag(null);
    this.container = (FrameLayout) bindings[6];
    this.container.setTag(null);
    this.toolbar.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Assigned before invalidateAll requests the first rebind, in which bit 0x20 attaches it to
    // joinButton.
    this.joinClickListener = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public final void onClick(int sourceId, View view) {
    // The field is read once into a local, so the null check and the call see the same model; with
    // no view model the click does nothing.
    GiveawayDetailViewModel viewModel = this.viewModel;
    if (viewModel != null) {
      // Starts the join request in the view model's coroutine scope.
      viewModel.onClickJoin();
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Every value starts as null, so views receive null when the model or a flow is missing.
    GiveawayDetailViewModel viewModel = this.viewModel;
    StateFlow<String> viewModelEndDateTextFlow = null;
    String viewModelEndDateText = null;
    StateFlow<String> viewModelStartDateTextFlow = null;
    String viewModelStartDateText = null;
    StateFlow<NftProjectStatus> viewModelStatusFlow = null;
    NftProjectStatus viewModelStatus = null;
    StateFlow<CharSequence> viewModelDescriptionFlow = null;
    CharSequence viewModelDescription = null;
    NftGiveaway viewModelGiveaway = null;
    String viewModelGiveawayTitle = null;

    // 0x3f is the union of all six bits; with none set there is nothing to read.
    if ((dirtyFlags & 0x3fL) != 0) {

      // 0x31 combines the end-date bit 0x1 with 0x10 and 0x20; a new model or full invalidation
      // means the flow reference itself has to be fetched again.
      if ((dirtyFlags & 0x31L) != 0) {

        if (viewModel != null) {
          viewModelEndDateTextFlow = viewModel.endDateTextFlow;
        }
        // Registers this flow under field id 0 in place of whatever was held for that id, so its
        // later emissions arrive as onFieldChange(0, ...).
        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelEndDateTextFlow);

        if (viewModelEndDateTextFlow != null) {
          // getValue reads the current value at once; later emissions trigger the next pass
          // through the registration.
          viewModelEndDateText = viewModelEndDateTextFlow.getValue();
        }
      }
      // 0x32 is the start-date bit 0x2 plus model or invalidation.
      if ((dirtyFlags & 0x32L) != 0) {

        if (viewModel != null) {
          viewModelStartDateTextFlow = viewModel.startDateTextFlow;
        }
        // Field id 1 must match the case in onFieldChange that sets 0x2.
        ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelStartDateTextFlow);

        if (viewModelStartDateTextFlow != null) {
          viewModelStartDateText = viewModelStartDateTextFlow.getValue();
        }
      }
      // 0x34 is the status bit 0x4 plus model or invalidation; the flow registers under id 2.
      if ((dirtyFlags & 0x34L) != 0) {

        if (viewModel != null) {
          viewModelStatusFlow = viewModel.statusFlow;
        }
        ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelStatusFlow);

        if (viewModelStatusFlow != null) {
          viewModelStatus = viewModelStatusFlow.getValue();
        }
      }
      // 0x38 is the description bit 0x8 plus model or invalidation; the flow registers under id 3.
      if ((dirtyFlags & 0x38L) != 0) {

        if (viewModel != null) {
          viewModelDescriptionFlow = viewModel.descriptionFlow;
        }
        ViewDataBindingKtx.updateStateFlowRegistration(this, 3, viewModelDescriptionFlow);

        if (viewModelDescriptionFlow != null) {
          viewModelDescription = viewModelDescriptionFlow.getValue();
        }
      }
      // The giveaway is a plain field, not a flow, so its title refreshes only on a new model or
      // full invalidation (0x30).
      if ((dirtyFlags & 0x30L) != 0) {

        if (viewModel != null) {
          viewModelGiveaway = viewModel.giveaway;
        }

        if (viewModelGiveaway != null) {
          viewModelGiveawayTitle = viewModelGiveaway.getTitle();
        }
      }
    }
    if ((dirtyFlags & 0x38L) != 0) {
      // The description flow's value is shown in the view held as title.
      TextViewBindingAdapter.setText(this.title, viewModelDescription);
    }
    if ((dirtyFlags & 0x20L) != 0) {
      // Runs only on full invalidation, because neither the listener nor the toolbar state depends
      // on the model.
      this.joinButton.setOnClickListener(this.joinClickListener);
      app.toolbar.ToolbarBindingAdapters.setState(this.toolbar, Boolean.TRUE, null);
    }
    if ((dirtyFlags & 0x34L) != 0) {
      // A null status reaches the view when the model or the flow is absent.
      this.statusView.setStatus(viewModelStatus);
    }
    if ((dirtyFlags & 0x30L) != 0) {
      TextViewBindingAdapter.setText(this.firstText, viewModelGiveawayTitle);
    }
    if ((dirtyFlags & 0x32L) != 0) {
      TextViewBindingAdapter.setText(this.secondText, viewModelStartDateText);
    }
    if ((dirtyFlags & 0x31L) != 0) {
      TextViewBindingAdapter.setText(this.thirdText, viewModelEndDateText);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x20L;
    }
    requestRebind();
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
  @SuppressWarnings("unchecked")
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the registration id from executeBindings: 0 end date, 1 start date, 2
    // status, 3 description; other ids are ignored.
    switch (localFieldId) {
      case 0:
        return onChangeViewModelEndDateTextFlow((StateFlow<String>) object, fieldId);
      case 1:
        return onChangeViewModelStartDateTextFlow((StateFlow<String>) object, fieldId);
      case 2:
        return onChangeViewModelStatusFlow((StateFlow<NftProjectStatus>) object, fieldId);
      case 3:
        return onChangeViewModelDescriptionFlow((StateFlow<CharSequence>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelEndDateTextFlow(
      StateFlow<String> viewModelEndDateTextFlow, int fieldId) {
    // Only fieldId 0, the whole-value change id in data binding, marks the view dirty; returning
    // true lets the library schedule a rebind.
    if (fieldId != 0) {
      return false;
    }
    synchronized (this) {
      // Only this bit is set, so the next pass matches the 0x31 masks and refreshes thirdText
      // alone. For example, 0x1 & 0x32, 0x34, 0x38 and 0x30 are all zero, so the other views keep
      // their text.
      mDirtyFlags |= 0x1L;
    }
    return true;
  }

  private boolean onChangeViewModelStartDateTextFlow(
      StateFlow<String> viewModelStartDateTextFlow,
      int fieldId) {
    if (fieldId != 0) {
      return false;
    }
    synchronized (this) {
      // Bit 0x2 matches only the 0x32 masks, so only secondText is rewritten.
      mDirtyFlags |= 0x2L;
    }
    return true;
  }

  private boolean onChangeViewModelStatusFlow(
      StateFlow<NftProjectStatus> viewModelStatusFlow,
      int fieldId) {
    if (fieldId != 0) {
      return false;
    }
    synchronized (this) {
      // Bit 0x4 matches only the 0x34 masks, so only statusView is updated.
      mDirtyFlags |= 0x4L;
    }
    return true;
  }

  private boolean onChangeViewModelDescriptionFlow(
      StateFlow<CharSequence> viewModelDescriptionFlow,
      int fieldId) {
    if (fieldId != 0) {
      return false;
    }
    synchronized (this) {
      // Bit 0x8 matches only the 0x38 masks, so only the title view is rewritten.
      mDirtyFlags |= 0x8L;
    }
    return true;
  }

  @Override
  public void setViewModel(@Nullable GiveawayDetailViewModel ViewModel) {
    // The field is written before the bit is set, so the rebind that follows reads the new model.
    this.viewModel = ViewModel;
    synchronized (this) {
      // Every read mask (0x31, 0x32, 0x34, 0x38, 0x30) includes 0x10, so all four flows are
      // fetched and re-registered from the new model; the 0x20 branch does not run.
      mDirtyFlags |= 0x10L;
    }
    // 14 is the viewModel variable id, the same one setVariable matches.
    notifyPropertyChanged(14);
    super.requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Any other id changes nothing and returns false.
        if (14 == variableId) {
            setViewModel((GiveawayDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
