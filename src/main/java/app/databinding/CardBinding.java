/*
 * Holds the views of several layouts in one binding class. The top-collection row fills every view
 * field through the long constructor. The card layouts pass only a MaterialCardView root and a
 * kind, and every view field stays null for them. Code reading a field must know which constructor
 * built the binding; kind tells them apart, with -1 for the collection row. getRoot returns
 * whichever root was given.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.card.MaterialCardView;
import com.selrerio.android.widget.PlaceholderImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of nft_top_collection_item (views in id order), and of the root-only card layouts of the
 * NFT detail page (kind 0 nft_detail_bottom_decoration_item, 1 nft_detail_break_down_title, 2
 * view_on_open_sea_item).
 */
public final class CardBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    /** Which of the layouts sharing this class was inflated (root-only layouts). */
    public final int kind;

    public final TextView assets;

    public final PlaceholderImageView avatar;

    public final TextView collectionName;

    /**
     * divider holds a nested binding rather than a view, so its views are reached through
     * ViewRootBinding.
     */
    public final ViewRootBinding divider;

    public final TextView ethPrice;

    public final TextView floorPrice;

    public final LinearLayout group1;

    public final LinearLayout group2;

    public final LinearLayout group3;

    public final LinearLayout group4;

    public final TextView more;

    public final ConstraintLayout moreView;

    public final TextView owners;

    public final TextView percentageChange;

    public final TextView rank;

    public final TextView twentyFourHourChange;

    /**
     * Used for nft_top_collection_item. It sets kind to -1, which differs from the card kinds 0 to
     * 2, so the row can be told apart from the cards.
     */
    public CardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView assets, @NonNull PlaceholderImageView avatar, @NonNull TextView collectionName, @NonNull ViewRootBinding divider, @NonNull TextView ethPrice, @NonNull TextView floorPrice, @NonNull LinearLayout group1, @NonNull LinearLayout group2, @NonNull LinearLayout group3, @NonNull LinearLayout group4, @NonNull TextView more, @NonNull ConstraintLayout moreView, @NonNull TextView owners, @NonNull TextView percentageChange, @NonNull TextView rank, @NonNull TextView twentyFourHourChange) {
        this.rootView = rootView;
        this.kind = -1;
        this.assets = assets;
        this.avatar = avatar;
        this.collectionName = collectionName;
        this.divider = divider;
        this.ethPrice = ethPrice;
        this.floorPrice = floorPrice;
        this.group1 = group1;
        this.group2 = group2;
        this.group3 = group3;
        this.group4 = group4;
        this.more = more;
        this.moreView = moreView;
        this.owners = owners;
        this.percentageChange = percentageChange;
        this.rank = rank;
        this.twentyFourHourChange = twentyFourHourChange;
    }

    /**
     * Used for the root-only card layouts. Every view field is left null, so only getRoot and kind
     * carry meaning, and kind is stored exactly as the caller passes it.
     */
    public CardBinding(@NonNull MaterialCardView rootView, int kind) {
        this.rootView = rootView;
        this.kind = kind;
        this.assets = null;
        this.avatar = null;
        this.collectionName = null;
        this.divider = null;
        this.ethPrice = null;
        this.floorPrice = null;
        this.group1 = null;
        this.group2 = null;
        this.group3 = null;
        this.group4 = null;
        this.more = null;
        this.moreView = null;
        this.owners = null;
        this.percentageChange = null;
        this.rank = null;
        this.twentyFourHourChange = null;
    }

    /**
     * The root is returned as a plain View because the two constructors take different root types,
     * ConstraintLayout or MaterialCardView.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
