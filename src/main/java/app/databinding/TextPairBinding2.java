/*
 * View binding for a layout whose root is itself a TextView, with both fields typed TextView. The
 * stored variant changes neither which fields are set nor what getRoot returns.
 */
package app.databinding;

import androidx.viewbinding.ViewBinding;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class TextPairBinding2 implements ViewBinding {

  public final int variant;

  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView textView;

  /**
   * Every branch assigns the same two fields; only the stored variant differs, for any int value.
   */
  public TextPairBinding2(@NonNull TextView rootView, @NonNull TextView textView, int variant) {
    this.variant = variant;
    if (variant != 1) {
      if (variant != 2) {
        this.rootView = rootView;
        this.textView = textView;
        return;
      }
      this.rootView = rootView;
      this.textView = textView;
      return;
    }
    this.rootView = rootView;
    this.textView = textView;
  }

  @NonNull
  public TextView getRoot() {
    // Returns rootView for every variant.
    switch (this.variant) {
      case 0:
        return this.rootView;
      case 1:
        return this.rootView;
      default:
        return this.rootView;
    }
  }
}
