/*
 * Binds a LinearLayout holding a bottom navigation view and a ViewPager2, found by id; a missing
 * view ends in an exception naming its resource.
 */
package app.databinding;

import android.view.View;
import androidx.viewbinding.ViewBindings;
import com.selrerio.android.R;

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
   * Keeps the root, the bottom navigation and the pager; container is not stored.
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

  /**
   * Binds the home screen (layout home): the tab pages over the bottom navigation. The root is
   * the container.
   */
  @NonNull
  public static MainNavBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the exception names whichever view was missing,
    // or bottom_nav if both are.
    int id = R.id.bottom_nav;
    BottomNavigationView bottomNav = ViewBindings.findChildViewById(rootView, id);
    if (bottomNav != null) {
      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager != null) {
        // The root must be a LinearLayout; it is passed as both root and container.
        LinearLayout container = (LinearLayout) rootView;
        return new MainNavBinding(container, bottomNav, container, viewPager);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
