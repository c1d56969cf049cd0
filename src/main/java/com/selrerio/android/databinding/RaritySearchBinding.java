/*
 * Binds rarity_search: a LinearLayout holding a loading area, a RecyclerView of results and the
 * app's SearchBar. The loading area has a binding of its own, so bind wraps that subtree with
 * StateViewsBinding.bind and stores the result instead of the raw view. bind throws and names the
 * first id it cannot find.
 */
package com.selrerio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.databinding.StateViewsBinding;
import com.selrerio.android.R;
import com.selrerio.android.widget.SearchBar;

/**
 * View binding of rarity_search: the search bar, the result list and the loading states over it.
 */
public final class RaritySearchBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding whose root is the view with id loading; its child views are reached through
   * it, not through this class.
   */
  @NonNull
  public final StateViewsBinding loading;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final SearchBar searchBar;

  private RaritySearchBinding(@NonNull LinearLayout rootView, @NonNull StateViewsBinding loading, @NonNull RecyclerView rcv, @NonNull SearchBar searchBar) {
    this.rootView = rootView;
    this.loading = loading;
    this.rcv = rcv;
    this.searchBar = searchBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RaritySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RaritySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent's layout params apply to the root, but the root is attached only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.rarity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RaritySearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // Runs before rcv and searchBar are looked up, so the nested binding is built even when a
      // later lookup fails and bind throws.
      StateViewsBinding binding_loading = StateViewsBinding.bind(loading);

      id = R.id.rcv;
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.searchBar;
      SearchBar searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      return new RaritySearchBinding((LinearLayout) rootView, binding_loading, rcv, searchBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
