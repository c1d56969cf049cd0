package app.databinding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import binding.LayoutBinding;

public final class FrameTextBinding implements LayoutBinding {

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  /**
   * Stores the container and both text views as given; no lookup or null check happens here.
   */
  public FrameTextBinding(FrameLayout container, TextView firstText, TextView secondText) {
    this.container = container;
    this.firstText = firstText;
    this.secondText = secondText;
  }
}
