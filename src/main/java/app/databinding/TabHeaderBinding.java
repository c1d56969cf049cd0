/*
 * Groups the collection header's views with a nested StatsGridBinding for its overview grid, so
 * one object reaches both the header views and the grid's twelve text views. Every field is final
 * and set once from constructor arguments, and nothing here looks views up by id.
 */
package app.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selrerio.android.widget.CopyableTextView;
import com.selrerio.android.widget.PlaceholderImageView;
import com.selrerio.android.widget.ReadMoreTextView;
import com.selrerio.android.widget.SocialButtonHorizontalStack;

/**
 * The collection header of nft_collection_profile (include header_content, layout
 * nft_collection_header): avatar, name, contract address, description, social links and the
 * stats grid. ProfilePagerBinding builds it.
 */
public final class TabHeaderBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CopyableTextView addressTv;

  @NonNull
  public final PlaceholderImageView avatarImgv;

  @NonNull
  public final ReadMoreTextView descriptionTv;

  @NonNull
  public final TextView nameTv;

  /**
   * This field is a nested binding rather than a view. The grid's own root is reached through
   * statsGrid.getRoot().
   */
  @NonNull
  public final StatsGridBinding statsGrid;

  @NonNull
  public final SocialButtonHorizontalStack socialButtons;

  /**
   * The parameter names differ from the fields: address goes to addressTv, overview to statsGrid
   * and socialStack to socialButtons.
   */
  public TabHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull CopyableTextView address,
      @NonNull PlaceholderImageView avatarImgv, @NonNull ReadMoreTextView descriptionTv,
      @NonNull TextView nameTv, @NonNull StatsGridBinding overview,
      @NonNull SocialButtonHorizontalStack socialStack) {
    this.rootView = rootView;
    this.addressTv = address;
    this.avatarImgv = avatarImgv;
    this.descriptionTv = descriptionTv;
    this.nameTv = nameTv;
    this.statsGrid = overview;
    this.socialButtons = socialStack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns ConstraintLayout, narrowing ViewBinding's View return type, so callers need no cast.
    return rootView;
  }
}
