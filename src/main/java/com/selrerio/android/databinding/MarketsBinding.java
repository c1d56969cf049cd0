/*
 * Binds markets, whose ConstraintLayout root holds the bubble list, the loading state views, the
 * SearchBar and the ViewPager2. bind resolves them in the order bubbleList, loading, searchBar,
 * vPager. The first two are included layouts, and each is wrapped by its own binding's bind as
 * soon as it is found. The first id that cannot be found stops the lookup and is named in a
 * NullPointerException. Both inflate overloads finish in bind.
 */
package com.selrerio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrerio.android.R;
import com.selrerio.android.widget.SearchBar;

import app.databinding.NestedRecyclerBinding;
import app.databinding.StateViewsBinding;

/**
 * View binding of markets: the search bar, the category bubbles, the pager of coin lists and the
 * loading states over them.
 */
public final class MarketsBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the included layout's binding rather than a bare view.
   */
  @NonNull
  public final NestedRecyclerBinding bubbleList;

  @NonNull
  public final StateViewsBinding loading;

  @NonNull
  public final SearchBar searchBar;

  @NonNull
  public final ViewPager2 vPager;

  private MarketsBinding(@NonNull ConstraintLayout rootView, @NonNull NestedRecyclerBinding bubbleList,
      @NonNull StateViewsBinding loading, @NonNull SearchBar searchBar, @NonNull ViewPager2 vPager) {
    this.rootView = rootView;
    this.bubbleList = bubbleList;
    this.loading = loading;
    this.searchBar = searchBar;
    this.vPager = vPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params and attaching is manual, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.markets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bubbleList;
      View bubbleList = ViewBindings.findChildViewById(rootView, id);
      if (bubbleList == null) {
        break missingId;
      }
      // Any exception from NestedRecyclerBinding.bind surfaces here, before loading, searchBar and
      // vPager are looked up.
      NestedRecyclerBinding binding_bubbleList = NestedRecyclerBinding.bind(bubbleList);

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      StateViewsBinding binding_loading = StateViewsBinding.bind(loading);

      id = R.id.searchBar;
      SearchBar searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.vPager;
      ViewPager2 vPager = ViewBindings.findChildViewById(rootView, id);
      if (vPager == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new MarketsBinding((ConstraintLayout) rootView, binding_bubbleList, binding_loading, searchBar, vPager);
    }
    // id holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
