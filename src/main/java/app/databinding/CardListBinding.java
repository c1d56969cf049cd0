/*
 * Holds the card, divider, title and list views of card-with-list layouts, in three variants
 * chosen by constructor. Variants 0 and 1 take the same eight views and differ only in where the
 * divider sits among the parameters; the header and label texts are not kept. Variant 2 is built
 * by inflateTable, which inflates a table layout, looks up the title and list by id, and throws if
 * either is missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrerio.android.R;

public final class CardListBinding implements ViewBinding {

  private final MaterialCardView rootView;

  // Which of the two layouts sharing this binding class was inflated.
  public final int variant;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView list;

  /**
   * Variant 1: the divider comes right after the header text, which keeps this signature distinct
   * from variant 0's.
   */
  public CardListBinding(MaterialCardView card, TextView headerText, View divider, TextView firstLabel,
      TextView secondLabel, TextView thirdLabel, TextView titleText, RecyclerView list) {
    this.rootView = card;
    this.variant = 1;
    this.card = card;
    this.divider = divider;
    this.titleText = titleText;
    this.list = list;
  }

  /**
   * Variant 0: the first label comes before the divider.
   */
  public CardListBinding(MaterialCardView card, TextView headerText, TextView firstLabel, View divider,
      TextView secondLabel, TextView thirdLabel, TextView titleText, RecyclerView list) {
    this.rootView = card;
    this.variant = 0;
    this.card = card;
    this.divider = divider;
    this.titleText = titleText;
    this.list = list;
  }

  /**
   * Variant 2: the NFT overview's top buyer and top seller tables (nft_discover_top_buyer_table,
   * nft_discover_top_seller_table): the period title over the list; no divider.
   */
  public CardListBinding(MaterialCardView card, TextView titleText, RecyclerView list) {
    this.rootView = card;
    this.variant = 2;
    this.card = card;
    this.divider = null;
    this.titleText = titleText;
    this.list = list;
  }

  /** The table's period title (tableTitle) in variant 2. */
  public TextView getTableTitle() {
    return titleText;
  }

  /** Inflates one of the variant 2 tables, layout being its layout id. */
  @NonNull
  public static CardListBinding inflateTable(int layout, @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching and added afterwards, so parent must be non-null
    // whenever attachToParent is true.
    View rootView = inflater.inflate(layout, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the view that was
    // not found. For example, it holds R.id.list when the title exists but the list does not.
    missingId: {
      id = R.id.tableTitle;
      TextView tableTitle = ViewBindings.findChildViewById(rootView, id);
      if (tableTitle == null) {
        break missingId;
      }
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }
      // The layout root must be a MaterialCardView, or this cast throws ClassCastException.
      return new CardListBinding((MaterialCardView) rootView, tableTitle, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }
}
