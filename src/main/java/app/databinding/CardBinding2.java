/*
 * Wraps a MaterialCardView root for several card layouts and records which variant was inflated.
 * The card and the root are the same view whatever the variant is.
 */
package app.databinding;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

public final class CardBinding2 implements ViewBinding {

  // Which of the card layouts sharing this binding class was inflated.
  public final int variant;

  @NonNull
  public final MaterialCardView card;

  /**
   * Every branch assigns the same card, so the variant only changes what the variant field
   * reports.
   */
  public CardBinding2(@NonNull MaterialCardView card, int variant) {
    this.variant = variant;
    if (variant != 1) {
      if (variant != 2) {
        this.card = card;
        return;
      }
      this.card = card;
      return;
    }
    this.card = card;
  }

  @NonNull
  public final MaterialCardView getRoot() {
    switch (variant) {
      case 0:
        return card;
      case 1:
        return card;
      default:
        return card;
    }
  }
}
