package databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * View binding of nft_giveaway_follow: the card with the five follow links (Twitter, YouTube,
 * Instagram, Discord, Facebook). NftGiveawayAdapter looks the views up and builds it.
 */
public final class FollowItemBinding implements ViewBinding {

  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView discordTv;

  @NonNull
  public final TextView facebookTv;

  @NonNull
  public final TextView instagramTv;

  @NonNull
  public final TextView twitterTv;

  @NonNull
  public final TextView youtubeTv;

  public FollowItemBinding(@NonNull MaterialCardView rootView, @NonNull TextView discordTv,
      @NonNull TextView facebookTv, @NonNull TextView instagramTv, @NonNull TextView twitterTv,
      @NonNull TextView youtubeTv) {
    this.rootView = rootView;
    this.discordTv = discordTv;
    this.facebookTv = facebookTv;
    this.instagramTv = instagramTv;
    this.twitterTv = twitterTv;
    this.youtubeTv = youtubeTv;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }
}
