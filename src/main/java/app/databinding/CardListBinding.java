package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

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
   * Variant 1: the divider comes before the first label. The header and three labels are accepted
   * but not stored.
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
   * Variant 0: the first label comes before the divider. Java tells the two constructors apart
   * only by that parameter order.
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

  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }
}
