/*
 * Binds a FrameLayout holding two text views, looking both up by id and failing with the missing
 * view's resource name.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrerio.android.R;

public final class FrameTextBinding implements ViewBinding {

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  public FrameTextBinding(FrameLayout container, TextView firstText, TextView secondText) {
    this.container = container;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return container;
  }

  @NonNull
  public static FrameTextBinding bind(@NonNull View rootView) {
    // The id is kept in a variable so that, when a lookup fails, the error below names that view;
    // for example, it names secondText if only the first text is found.
    int id = R.id.firstText;
    TextView firstText = ViewBindings.findChildViewById(rootView, id);
    if (firstText != null) {
      id = R.id.secondText;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText != null) {
        // The root must itself be a FrameLayout, or this cast throws.
        return new FrameTextBinding((FrameLayout) rootView, firstText, secondText);
      }
    }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
