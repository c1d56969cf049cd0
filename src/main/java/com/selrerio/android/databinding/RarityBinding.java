/*
 * Binds the rarity layout: a filter icon, the filter RecyclerView, the app's own ListView widget
 * and a search field under a LinearLayout root. inflate builds the tree and hands it to bind,
 * which looks up the four ids in field order and builds the binding only when all of them are
 * present.
 */
package com.selrerio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.selrerio.android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrerio.android.R;

/**
 * View binding of rarity.
 */
public final class RarityBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView filter;

  @NonNull
  public final RecyclerView filterList;

  /**
   * The ListView from com.selrerio.android.widget, not android.widget.ListView, so code using this
   * field gets that class's API.
   */
  @NonNull
  public final ListView list;

  @NonNull
  public final EditText searchText;

  private RarityBinding(@NonNull LinearLayout rootView, @NonNull ImageView filter, @NonNull RecyclerView filterList, @NonNull ListView list, @NonNull EditText searchText) {
    this.rootView = rootView;
    this.filter = filter;
    this.filterList = filterList;
    this.list = list;
    this.searchText = searchText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RarityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RarityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the returned view is the layout root itself and not the
    // parent; the optional addView below then attaches it.
    View root = inflater.inflate(R.layout.rarity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RarityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.filter;
      ImageView filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.filterList;
      RecyclerView filterList = ViewBindings.findChildViewById(rootView, id);
      if (filterList == null) {
        break missingId;
      }

      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.searchText;
      EditText searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      return new RarityBinding((LinearLayout) rootView, filter, filterList, list, searchText);
    }
    // Reached only through a break: id then holds the first id that findChildViewById could not
    // find among the root's descendants, and the exception message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
