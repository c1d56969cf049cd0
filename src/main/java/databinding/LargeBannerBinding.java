/*
 * Holds the views of a large banner card and builds that holder from an inflated root. bind looks
 * up the five children by id in a fixed order, then passes them, with the root cast to
 * MaterialCardView, to the constructor. The first id that is not found stops the lookups and is
 * reported by its resource name.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.google.android.material.card.MaterialCardView;
import com.selrerio.android.widget.PlaceholderImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrerio.android.R;

/**
 * View binding of large_banner, inflated into a LargeBannerView: bookmark icon, image, more icon,
 * publisher line and title.
 */
public final class LargeBannerBinding implements ViewBinding {

  /**
   * This is the card itself, returned by getRoot.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView bookmark;

  @NonNull
  public final PlaceholderImageView imgv;

  @NonNull
  public final ImageView moreImgv;

  @NonNull
  public final TextView publisherTv;

  @NonNull
  public final TextView titleTv;

  /**
   * The constructor only stores references; bind passes views it has already checked for null.
   */
  public LargeBannerBinding(@NonNull MaterialCardView rootView, @NonNull ImageView bookmark, @NonNull PlaceholderImageView imgv, @NonNull ImageView moreImgv, @NonNull TextView publisherTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.bookmark = bookmark;
    this.imgv = imgv;
    this.moreImgv = moreImgv;
    this.publisherTv = publisherTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LargeBannerBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up, so after a break it names the missing
    // view.
    int id;
    // A break leaves this labelled block early, skipping the return and falling through to the
    // exception.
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

      // The root must itself be a MaterialCardView, otherwise this cast throws ClassCastException.
      return new LargeBannerBinding((MaterialCardView) rootView, bookmark, imgv, moreImgv, publisherTv, titleTv);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view throws NullPointerException instead of returning null, so a layout lacking
    // any of the five ids fails at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
