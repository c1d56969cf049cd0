/*
 * Declares the views and two layout variables of the nft_giveaway item layout, leaving the
 * variable setters to a subclass. The static inflate and bind methods both hand the nft_giveaway
 * layout id and the default binding component to ViewDataBinding, which creates the concrete
 * binding. A caller sets giveaway and requestManager through the setters, and the subclass turns
 * them into the title and image on the next binding pass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import com.selrerio.android.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selrerio.android.widget.GiveawayStatusView;
import com.selrerio.android.widget.PlaceholderImageView;
import com.selrerio.model.NftGiveaway;
import com.bumptech.glide.RequestManager;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class GiveawayItemBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView dayText;

  @NonNull
  public final PlaceholderImageView image;

  @NonNull
  public final ShapeableImageView shareImage;

  @NonNull
  public final MaterialCardView shareContainer;

  @NonNull
  public final GiveawayStatusView statusView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ShapeableImageView winnerImage;

  @NonNull
  public final MaterialCardView winnerContainer;

  /**
   * Read by the implementation's binding pass. Assign it through setGiveaway so that a rebind is
   * scheduled; writing the field directly marks nothing dirty.
   */
  @Nullable
  public NftGiveaway giveaway;

  /**
   * Passed with the image URL to the image loader; set it through setRequestManager.
   */
  @Nullable
  public RequestManager requestManager;

  /**
   * The statusText field keeps actionTv, while the status view statusTv goes to statusView;
   * textView10 is accepted but not kept.
   */
  public GiveawayItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionTv, TextView dayTv, PlaceholderImageView image, ShapeableImageView shareBtn,
      MaterialCardView shareContainer, GiveawayStatusView statusTv, TextView textView10,
      TextView titleTv, ShapeableImageView winnerBtn, MaterialCardView winnerContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusText = actionTv;
    this.dayText = dayTv;
    this.image = image;
    this.shareImage = shareBtn;
    this.shareContainer = shareContainer;
    this.statusView = statusTv;
    this.titleText = titleTv;
    this.winnerImage = winnerBtn;
    this.winnerContainer = winnerContainer;
  }

  public abstract void setGiveaway(@Nullable NftGiveaway giveaway);

  public abstract void setRequestManager(@Nullable RequestManager requestManager);

  @NonNull
  public static GiveawayItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.nft_giveaway, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GiveawayItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  public static GiveawayItemBinding bind(@NonNull View view) {
    // The cast assumes the view was inflated from nft_giveaway.
    return (GiveawayItemBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.nft_giveaway);
  }

  /**
   * The action text (actionTv) that the row's click forwards to; it is kept as statusText.
   */
  @NonNull
  public TextView getActionButton() {
    return statusText;
  }
}
