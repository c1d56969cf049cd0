/*
 * Holds a root view together with one image view and one text view for plain view binding. getRoot
 * returns the root as it was given, with no lookup or cast.
 */
package app.databinding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class ImageTextBinding implements ViewBinding {
  public final View rootView;

  public final ImageView imageView;

  public final TextView textView;

  public ImageTextBinding(View rootView, ImageView imageView, TextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
