/*
 * Holds the six child views of a countdown digit and builds the holder from an inflated root. bind
 * looks up each id in order and stops at the first missing one, which it reports by resource name.
 * When all six are found, it wraps the root as a FrameLayout. The upper and lower halves each have
 * a back text and a front text, and the front halves also have their own FrameLayouts.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrerio.android.R;

/**
 * View binding of view_countdown_clock_digit, inflated into a CountDownDigit: the two flaps
 * (frontUpper, frontLower) and the four digit texts.
 */
public final class ViewCountdownClockDigitBinding implements ViewBinding {

  /**
   * This is the digit's root, returned by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView backLowerText;

  @NonNull
  public final TextView backUpperText;

  /**
   * The front halves are kept as containers as well as texts, so callers can move or hide them
   * apart from their text.
   */
  @NonNull
  public final FrameLayout frontLower;

  @NonNull
  public final TextView frontLowerText;

  @NonNull
  public final FrameLayout frontUpper;

  @NonNull
  public final TextView frontUpperText;

  /**
   * The constructor only stores references; bind passes views it has already checked for null.
   */
  public ViewCountdownClockDigitBinding(@NonNull FrameLayout rootView, @NonNull TextView backLowerText, @NonNull TextView backUpperText, @NonNull FrameLayout frontLower, @NonNull TextView frontLowerText, @NonNull FrameLayout frontUpper, @NonNull TextView frontUpperText) {
    this.rootView = rootView;
    this.backLowerText = backLowerText;
    this.backUpperText = backUpperText;
    this.frontLower = frontLower;
    this.frontLowerText = frontLowerText;
    this.frontUpper = frontUpper;
    this.frontUpperText = frontUpperText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCountdownClockDigitBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so after a break it names the view that
    // was not found.
    int id;
    // A break leaves this labelled block early, skipping the return and falling through to the
    // exception.
    missingId: {
      id = R.id.backLowerText;
      TextView backLowerText = ViewBindings.findChildViewById(rootView, id);
      if (backLowerText == null) {
        break missingId;
      }

      id = R.id.backUpperText;
      TextView backUpperText = ViewBindings.findChildViewById(rootView, id);
      if (backUpperText == null) {
        break missingId;
      }

      // frontLower and frontUpper are typed as FrameLayout, so they must be FrameLayouts in the
      // layout.
      id = R.id.frontLower;
      FrameLayout frontLower = ViewBindings.findChildViewById(rootView, id);
      if (frontLower == null) {
        break missingId;
      }

      id = R.id.frontLowerText;
      TextView frontLowerText = ViewBindings.findChildViewById(rootView, id);
      if (frontLowerText == null) {
        break missingId;
      }

      id = R.id.frontUpper;
      FrameLayout frontUpper = ViewBindings.findChildViewById(rootView, id);
      if (frontUpper == null) {
        break missingId;
      }

      id = R.id.frontUpperText;
      TextView frontUpperText = ViewBindings.findChildViewById(rootView, id);
      if (frontUpperText == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout, otherwise this cast throws ClassCastException.
      return new ViewCountdownClockDigitBinding((FrameLayout) rootView, backLowerText, backUpperText, frontLower, frontLowerText, frontUpper, frontUpperText);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Any of the six views missing throws NullPointerException at bind time instead of returning a
    // partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
