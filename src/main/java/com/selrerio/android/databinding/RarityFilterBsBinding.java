/*
 * Binds rarity_filter_bs, a sheet header with apply and clear-all texts, back and close images and
 * a title. bind looks up five ids in order and passes the views to the private constructor, which
 * also stores the title view in a second field, titleText. Nothing is looked up after
 * construction; the fields are fixed references into the inflated tree.
 */
package com.selrerio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrerio.android.R;

/**
 * View binding of rarity_filter_bs.
 */
public final class RarityFilterBsBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView apply;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final TextView clearAll;

  @NonNull
  public final ImageView closeImgv;

  @NonNull
  public final TextView filterTitle;

  /** The sheet's title (filterTitle), as FilterClickListener names it. */
  @NonNull
  public final TextView titleText;

  /**
   * Takes five views but fills six fields, so adding a view to the layout means changing this
   * signature and the call at the end of bind.
   */
  private RarityFilterBsBinding(@NonNull LinearLayout rootView, @NonNull TextView apply, @NonNull ImageView backImg, @NonNull TextView clearAll, @NonNull ImageView closeImgv, @NonNull TextView filterTitle) {
    this.rootView = rootView;
    this.apply = apply;
    this.backImg = backImg;
    this.clearAll = clearAll;
    this.closeImgv = closeImgv;
    this.filterTitle = filterTitle;
    // The same object as filterTitle, not a copy: text or visibility set through either field
    // changes the one TextView.
    this.titleText = filterTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RarityFilterBsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params written in the root's XML are dropped; callers who need
    // them use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RarityFilterBsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rarity_filter_bs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RarityFilterBsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.apply;
      TextView apply = ViewBindings.findChildViewById(rootView, id);
      if (apply == null) {
        break missingId;
      }

      id = R.id.backImg;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.clearAll;
      TextView clearAll = ViewBindings.findChildViewById(rootView, id);
      if (clearAll == null) {
        break missingId;
      }

      id = R.id.closeImgv;
      ImageView closeImgv = ViewBindings.findChildViewById(rootView, id);
      if (closeImgv == null) {
        break missingId;
      }

      // The title is looked up last, so if the layout lacks both the title and an earlier id, the
      // error names the earlier one.
      id = R.id.filterTitle;
      TextView filterTitle = ViewBindings.findChildViewById(rootView, id);
      if (filterTitle == null) {
        break missingId;
      }

      return new RarityFilterBsBinding((LinearLayout) rootView, apply, backImg, clearAll, closeImgv, filterTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
