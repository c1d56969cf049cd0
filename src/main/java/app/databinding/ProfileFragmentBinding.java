/*
 * Abstract binding for the profile layout. It receives fourteen views from the subclass, stores
 * ten of them as public fields, looks up the toolbar title itself and leaves setViewModel to the
 * subclass. The public viewModel field holds the model that the subclass's click handlers read.
 * inflate and bind reach the concrete class through the library, using R.layout.profile and the
 * default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.selrerio.android.R;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.selrerio.android.view.profile.ProfileViewModel;
import com.selrerio.android.widget.AliensCollapsingToolbarLayout;
import com.selrerio.android.widget.ListView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class ProfileFragmentBinding extends ViewDataBinding {

  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * collapsingToolbar, settingCard, topBarrier and topGuideline are accepted but not stored.
   * Argument order must match the subclass's super call, which supplies views by slot index.
   */
  public ProfileFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, View bottomView, View contentView,
      AliensCollapsingToolbarLayout collapsingToolbar, CoordinatorLayout coordinator,
      ConstraintLayout headerContent, ListView list, MaterialButton logoutButton,
      MaterialCardView settingCard, TextView settingText, Toolbar toolBar, Barrier topBarrier,
      Guideline topGuideline, TextView userNameTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.bottomView = bottomView;
    this.contentView = contentView;
    this.coordinator = coordinator;
    this.headerContent = headerContent;
    this.list = list;
    this.logoutButton = logoutButton;
    this.settingText = settingText;
    this.toolBar = toolBar;
    this.userNameTv = userNameTv;
    // findViewById runs after the fields are set and returns null if no descendant has R.id.title,
    // so toolbarTitle may be null.
    this.toolbarTitle = _root.findViewById(R.id.title);
  }

  /**
   * The toolbar title, which AppBarOffsetListener fades in as the app bar collapses (looked up by
   * id; the subclass does not pass it).
   */
  public final TextView toolbarTitle;

  /**
   * The subclass stores the model and marks it dirty for rebinding.
   */
  public abstract void setViewModel(ProfileViewModel vm);

  public final com.google.android.material.appbar.AppBarLayout appBar;

  public final android.view.View bottomView;

  public final android.view.View contentView;

  public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinator;

  public final androidx.constraintlayout.widget.ConstraintLayout headerContent;

  public final com.selrerio.android.widget.ListView list;

  public final com.google.android.material.button.MaterialButton logoutButton;

  public final android.widget.TextView settingText;

  public final androidx.appcompat.widget.Toolbar toolBar;

  public final android.widget.TextView userNameTv;

  /**
   * Public and writable: writing it directly skips the dirty bit and property notice that
   * setViewModel sends, though click handlers still read the new value.
   */
  public com.selrerio.android.view.profile.ProfileViewModel viewModel;

  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.profile, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the result.
    return inflate(inflater, null, false);
  }

  public static ProfileFragmentBinding bind(@NonNull View view) {
    return (ProfileFragmentBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.profile);
  }
}
