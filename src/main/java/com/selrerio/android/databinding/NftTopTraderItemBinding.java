/*
 * Binds nft_top_trader_item, whose ConstraintLayout root holds four TextViews and the traderAvatar
 * PlaceholderImageView. bind looks up address, amount, rank, traderAvatar and volume in that
 * order, and builds the binding only when all five are present. The first id that cannot be found
 * ends the lookup and is reported by name in a NullPointerException.
 */
package com.selrerio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.selrerio.android.widget.PlaceholderImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrerio.android.R;

/**
 * View binding of nft_top_trader_item: one buyer or seller row of the top traders tables
 */
public final class NftTopTraderItemBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView rank;

  @NonNull
  public final PlaceholderImageView traderAvatar;

  @NonNull
  public final TextView volume;

  private NftTopTraderItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView address, @NonNull TextView amount, @NonNull TextView rank, @NonNull PlaceholderImageView traderAvatar, @NonNull TextView volume) {
    this.rootView = rootView;
    this.address = address;
    this.amount = amount;
    this.rank = rank;
    this.traderAvatar = traderAvatar;
    this.volume = volume;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NftTopTraderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row stays unattached and gets no parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NftTopTraderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params and attaching happens below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.nft_top_trader_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NftTopTraderItemBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this block skips the constructor and falls through to the error, with id
    // naming the failed lookup.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.rank;
      TextView rank = ViewBindings.findChildViewById(rootView, id);
      if (rank == null) {
        break missingId;
      }

      id = R.id.traderAvatar;
      // A view of another class under this id would fail the implicit cast to PlaceholderImageView
      // with ClassCastException.
      PlaceholderImageView traderAvatar = ViewBindings.findChildViewById(rootView, id);
      if (traderAvatar == null) {
        break missingId;
      }

      id = R.id.volume;
      TextView volume = ViewBindings.findChildViewById(rootView, id);
      if (volume == null) {
        break missingId;
      }

      // Cast to ConstraintLayout; any other root type throws ClassCastException.
      return new NftTopTraderItemBinding((ConstraintLayout) rootView, address, amount, rank, traderAvatar, volume);
    }
    // getResourceName gives the package:type/name form of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
