/*
 * Holds direct references to the child views of a FeedItemView's FrameLayout root, so code that
 * fills a row reads fields instead of searching the view tree each time. bind looks up the five
 * children by id in a fixed order. At the first id it cannot find, it throws and names that id.
 * When all five are found, it builds the binding with the root cast to FrameLayout. All fields are
 * final, so a binding stays tied to the views it was built from.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.selrerio.android.widget.PlaceholderImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrerio.android.R;

/**
 * View binding of feed_item, inflated into a FeedItemView: bookmark icon (id bookmark), thumbnail,
 * trailing more icon (moreImgv), publisher line as subtitle (publisherTv) and title (titleTv).
 */
public final class FeedItemBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bookmarkIcon;

  @NonNull
  public final PlaceholderImageView imgv;

  @NonNull
  public final ImageView trailingIcon;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  public FeedItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView bookmark, @NonNull PlaceholderImageView imgv, @NonNull ImageView moreImgv, @NonNull TextView publisherTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.bookmarkIcon = bookmark;
    this.imgv = imgv;
    this.trailingIcon = moreImgv;
    this.subtitle = publisherTv;
    this.title = titleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break past the return while id still holds the id
    // that was not found, so the one throw below serves all five lookups.
    missingId: {
      id = R.id.bookmark;
      ImageView bookmark = ViewBindings.findChildViewById(rootView, id);
      if (bookmark == null) {
        break missingId;
      }

      id = R.id.imgv;
      PlaceholderImageView imgv = ViewBindings.findChildViewById(rootView, id);
      if (imgv == null) {
        break missingId;
      }

      id = R.id.moreImgv;
      ImageView moreImgv = ViewBindings.findChildViewById(rootView, id);
      if (moreImgv == null) {
        break missingId;
      }

      id = R.id.publisherTv;
      TextView publisherTv = ViewBindings.findChildViewById(rootView, id);
      if (publisherTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a FrameLayout.
      return new FeedItemBinding((FrameLayout) rootView, bookmark, imgv, moreImgv, publisherTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
