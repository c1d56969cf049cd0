/*
 * One binding class for four layouts, each with its own constructor. A constructor fills its own
 * layout's fields and sets all the others to null. Which constructor ran is not recorded, so
 * callers tell the layouts apart by knowing which one they inflated, or by which fields are
 * non-null. getRoot returns the given root, typed as View because the roots differ:
 * ConstraintLayout, LinearLayout or MaterialCardView.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.card.MaterialCardView;
import com.selrerio.android.widget.PlaceholderImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of nft_top_sale_item (rank, NFT avatar, name and price) and of load_more_item (the paged
 * list footer: progress, error text, retry and load-more buttons), and of recent_added_header_item
 * (the rarity search's "recently added" header) and of selected_trait_item (a selected trait with
 * its close button).
 */
public final class CardItemBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    public final PlaceholderImageView avatar;

    public final TextView nftName;

    public final TextView rank;

    public final TextView usdPrice;

    public final TextView errorTv;

    /**
     * loadMoreBtn is typed as a TextView while retryBtn is a Button; either takes a click
     * listener, as any View does.
     */
    public final TextView loadMoreBtn;

    public final ProgressBar progressBar;

    public final Button retryBtn;

    public final View header;

    public final TextView title;

    public final ImageView closeImg;

    public final LinearLayout leftWrapper;

    public final TextView traitName;

    public final TextView traitType;

    /**
     * nft_top_sale_item: rank, avatar, nftName and usdPrice are set, and the footer, header and
     * trait fields stay null.
     */
    public CardItemBinding(@NonNull ConstraintLayout rootView, @NonNull PlaceholderImageView avatar, @NonNull TextView nftName, @NonNull TextView rank, @NonNull TextView usdPrice) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.nftName = nftName;
        this.rank = rank;
        this.usdPrice = usdPrice;
        this.errorTv = null;
        this.loadMoreBtn = null;
        this.progressBar = null;
        this.retryBtn = null;
        this.header = null;
        this.title = null;
        this.closeImg = null;
        this.leftWrapper = null;
        this.traitName = null;
        this.traitType = null;
    }

    /**
     * load_more_item, the paged list footer: only its progress bar, error text, retry button and
     * load-more view are set.
     */
    public CardItemBinding(@NonNull LinearLayout rootView, @NonNull TextView errorTv, @NonNull TextView loadMoreBtn, @NonNull ProgressBar progressBar, @NonNull Button retryBtn) {
        this.rootView = rootView;
        this.avatar = null;
        this.nftName = null;
        this.rank = null;
        this.usdPrice = null;
        this.errorTv = errorTv;
        this.loadMoreBtn = loadMoreBtn;
        this.progressBar = progressBar;
        this.retryBtn = retryBtn;
        this.header = null;
        this.title = null;
        this.closeImg = null;
        this.leftWrapper = null;
        this.traitName = null;
        this.traitType = null;
    }

    /**
     * recent_added_header_item: only header and title are set, under a card root.
     */
    public CardItemBinding(@NonNull MaterialCardView rootView, @NonNull View header, @NonNull TextView title) {
        this.rootView = rootView;
        this.avatar = null;
        this.nftName = null;
        this.rank = null;
        this.usdPrice = null;
        this.errorTv = null;
        this.loadMoreBtn = null;
        this.progressBar = null;
        this.retryBtn = null;
        this.header = header;
        this.title = title;
        this.closeImg = null;
        this.leftWrapper = null;
        this.traitName = null;
        this.traitType = null;
    }

    /**
     * selected_trait_item: the close image, the wrapper to its left, and the trait's name and type
     * are set.
     */
    public CardItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeImg, @NonNull LinearLayout leftWrapper, @NonNull TextView traitName, @NonNull TextView traitType) {
        this.rootView = rootView;
        this.avatar = null;
        this.nftName = null;
        this.rank = null;
        this.usdPrice = null;
        this.errorTv = null;
        this.loadMoreBtn = null;
        this.progressBar = null;
        this.retryBtn = null;
        this.header = null;
        this.title = null;
        this.closeImg = closeImg;
        this.leftWrapper = leftWrapper;
        this.traitName = traitName;
        this.traitType = traitType;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
