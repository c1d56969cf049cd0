/*
 * Wraps three retry layouts and records in layoutVariant whether the retry slot holds a
 * LargeBannerView, a TimeSelector or a MaterialButton. bind handles only the MaterialButton
 * layout: it looks for the R.id.retry child and throws at once when that child is absent.
 */
package app.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.selrerio.android.R;
import com.selrerio.android.widget.LargeBannerView;
import com.selrerio.android.widget.TimeSelector;
import com.google.android.material.button.MaterialButton;

public final class RetryBannerBinding implements ViewBinding {
  private final Object root;

  /**
   * Typed Object because its widget type depends on layoutVariant.
   */
  public final Object retryButton;

  public final int layoutVariant;

  public RetryBannerBinding(FrameLayout root, LargeBannerView retryButton) {
    this.layoutVariant = 0;
    this.root = root;
    this.retryButton = retryButton;
  }

  public RetryBannerBinding(FrameLayout root, MaterialButton retryButton) {
    this.layoutVariant = 2;
    this.root = root;
    this.retryButton = retryButton;
  }

  public RetryBannerBinding(LinearLayout root, TimeSelector retryButton) {
    this.layoutVariant = 1;
    this.root = root;
    this.retryButton = retryButton;
  }

  public static RetryBannerBinding bind(View rootView) {
    int id;
    // The labeled block lets a failed lookup break out to one shared error path. The only normal
    // exit is the return inside the block.
    missingId: {
      id = R.id.retry;
      MaterialButton retryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      return new RetryBannerBinding((FrameLayout) rootView, retryButton);
    }
    // Turns the numeric id into its resource name, so the exception message names the view that is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public View getRoot() {
    switch (layoutVariant) {
      case 0: {
        FrameLayout view = (FrameLayout) root;
        return view;
      }
      default: {
        // Variant 1 is rooted in a LinearLayout, variant 2 in a FrameLayout.
        View view = (View) root;
        return view;
      }
    }
  }
}
