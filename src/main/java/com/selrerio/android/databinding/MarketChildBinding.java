/*
 * Binds market_child, whose LinearLayout root holds a CoinListingHeader and an included list_view.
 * bind finds the header, then the view with id list, and wraps that view in ListViewBinding, which
 * casts it to ListView. The first id that cannot be found is named in a NullPointerException.
 */
package com.selrerio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrerio.android.R;
import com.selrerio.android.widget.CoinListingHeader;

/**
 * View binding of market_child: the sortable column header above one market's coin list.
 */
public final class MarketChildBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CoinListingHeader coinListingHeader;

  /**
   * Nested binding of the included list_view; its list field is the ListView itself.
   */
  @NonNull
  public final ListViewBinding list;

  private MarketChildBinding(@NonNull LinearLayout rootView, @NonNull CoinListingHeader coinListingHeader,
      @NonNull ListViewBinding list) {
    this.rootView = rootView;
    this.coinListingHeader = coinListingHeader;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params and attaching is done below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.market_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketChildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.coinListingHeader;
      CoinListingHeader coinListingHeader = ViewBindings.findChildViewById(rootView, id);
      if (coinListingHeader == null) {
        break missingId;
      }

      id = R.id.list;
      // Looked up as a plain View because ListViewBinding.bind performs the cast to ListView.
      View list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }
      ListViewBinding binding_list = ListViewBinding.bind(list);

      // Cast to LinearLayout; any other root type throws ClassCastException.
      return new MarketChildBinding((LinearLayout) rootView, coinListingHeader, binding_list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
