package app.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import androidx.viewbinding.ViewBinding;

public final class MainNavBinding implements ViewBinding {

  private final LinearLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNav;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The root and inner container are accepted but not kept; only the bottom nav and pager are
   * stored.
   */
  public MainNavBinding(LinearLayout root, BottomNavigationView bottomNav, LinearLayout container,
      ViewPager2 viewPager) {
    this.rootView = root;
    this.bottomNav = bottomNav;
    this.viewPager = viewPager;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
