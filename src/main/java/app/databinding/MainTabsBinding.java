/*
 * Abstract data-binding base for the nft_collection_profile screen: an app bar with a collapsing
 * toolbar over a tab layout and a view pager, plus a nested TabHeaderBinding for the collection
 * header. The constructor stores each view once. It then stores tabHeader and titleView a second
 * time under the alias fields header and toolbarTitle, so both names refer to the same objects.
 * The static inflate and bind methods delegate to ViewDataBinding with the default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.selrerio.android.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.selrerio.android.widget.AliensCollapsingToolbarLayout;
import com.selrerio.android.widget.AliensTabLayout;
import com.google.android.material.appbar.AppBarLayout;

public abstract class MainTabsBinding extends ViewDataBinding {
  public static final int DEFAULT_INDEX;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AliensCollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CoordinatorLayout coordinator;

  /**
   * A nested binding for an included layout, not a View; its views are reached through it.
   */
  @NonNull
  public final TabHeaderBinding tabHeader;

  @NonNull
  public final AliensTabLayout tabLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  /** The collection header (tabHeader) and the toolbar title (titleView) under the names
   * AppBarOffsetListener fades them by. */
  public final TabHeaderBinding header;

  public final TextView toolbarTitle;

  static {
    DEFAULT_INDEX = 0;
  }

  public MainTabsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, AliensCollapsingToolbarLayout collapsingToolbar,
      CoordinatorLayout coordinator, TabHeaderBinding tabHeader, AliensTabLayout tabLayout,
      TextView titleView, Toolbar toolbar, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinator = coordinator;
    this.tabHeader = tabHeader;
    this.tabLayout = tabLayout;
    this.titleView = titleView;
    // Alias assignments: header and toolbarTitle are the very same instances as tabHeader and
    // titleView, so changes through one name show through the other.
    this.header = tabHeader;
    this.toolbarTitle = titleView;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @NonNull
  public static MainTabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot chooses whether the inflated view joins root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.nft_collection_profile, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainTabsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the result is returned unattached.
    return inflate(inflater, null, false);
  }

  public static MainTabsBinding bind(@NonNull View view) {
    // Requires a view inflated from nft_collection_profile, because the result is cast to this
    // type.
    return (MainTabsBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.nft_collection_profile);
  }
}
