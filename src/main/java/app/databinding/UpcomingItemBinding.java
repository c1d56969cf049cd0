/*
 * Keeps the upcoming project card's eight child views together with its MaterialCardView root, so
 * an adapter fills the name, thumbnail, chain, price, date and quantity from stored references.
 * The caller passes every view in, and the constructor performs no lookup and no check that the
 * views belong to the card.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.card.MaterialCardView;
import com.selrerio.android.widget.PlaceholderImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of nft_upcoming_item: an upcoming NFT project card.
 */
public final class UpcomingItemBinding implements ViewBinding {

    /**
     * Typed as View although only a MaterialCardView can be passed, so getRoot loses the card
     * type.
     */
    @NonNull
    private final View rootView;

    public final TextView blockchainName;

    public final ConstraintLayout container;

    public final TextView priceTag;

    public final TextView projectName;

    public final PlaceholderImageView projectThumb;

    public final TextView publishDate;

    public final TextView quantity;

    public final View scrimBackground;

    /**
     * After the root, the arguments follow the field names in sorted order, from blockchainName to
     * scrimBackground.
     */
    public UpcomingItemBinding(@NonNull MaterialCardView rootView, @NonNull TextView blockchainName, @NonNull ConstraintLayout container, @NonNull TextView priceTag, @NonNull TextView projectName, @NonNull PlaceholderImageView projectThumb, @NonNull TextView publishDate, @NonNull TextView quantity, @NonNull View scrimBackground) {
        this.rootView = rootView;
        this.blockchainName = blockchainName;
        this.container = container;
        this.priceTag = priceTag;
        this.projectName = projectName;
        this.projectThumb = projectThumb;
        this.publishDate = publishDate;
        this.quantity = quantity;
        this.scrimBackground = scrimBackground;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
