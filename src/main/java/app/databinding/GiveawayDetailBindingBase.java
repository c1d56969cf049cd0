/*
 * Abstract base for the giveaway detail layout. It keeps references to the title, join button,
 * optional footer binding and toolbar, along with the current view model, and provides static
 * inflate and bind entry points for R.layout.giveaway_detail. Subclasses supply setViewModel;
 * GiveawayDetailBinding implements it by storing the model and scheduling a rebind through its
 * dirty bits.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.selrerio.android.R;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.selrerio.android.view.giveaway.detail.GiveawayDetailViewModel;

public abstract class GiveawayDetailBindingBase extends ViewDataBinding {

  /**
   * _localFieldCount tells ViewDataBinding how many observable registrations the subclass uses;
   * GiveawayDetailBinding passes 4.
   */
  public GiveawayDetailBindingBase(Object _bindingComponent, View _root,
      int _localFieldCount, TextView title, LinearLayout content, Button joinButton,
      StateViewsBinding footer, TextView textView12, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.joinButton = joinButton;
    this.footer = footer;
    this.toolbar = toolbar;
  }

  //region fields
  @NonNull
  public final TextView title;

  @NonNull
  public final Button joinButton;

  public final StateViewsBinding footer;

  @NonNull
  public final Toolbar toolbar;
  //endregion fields
  //region viewmodel
  @Nullable
  public GiveawayDetailViewModel viewModel;

  /**
   * Assigning viewModel directly sets no dirty bits, so the views refresh only when the model goes
   * through this method.
   */
  public abstract void setViewModel(@Nullable GiveawayDetailViewModel viewModel);
  //endregion viewmodel

  @NonNull
  public static GiveawayDetailBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Returns the concrete subclass the data binding library maps to giveaway_detail.
    return ViewDataBinding.inflateInternal(inflater, R.layout.giveaway_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GiveawayDetailBindingBase inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attachToRoot false, the caller has to attach the root view itself.
    return inflate(inflater, null, false);
  }

  public static GiveawayDetailBindingBase bind(@NonNull View view) {
    // The cast holds only if the view is the root of a giveaway_detail layout.
    return (GiveawayDetailBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.giveaway_detail);
  }
}
