package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.Guideline;
import com.google.android.material.card.MaterialCardView;
import com.selrerio.android.widget.PlaceholderImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the card tables: rarity_item (an NFT's rank, thumb, name, owner and price) and
 * nft_detail_rank_score_item (the rarity score and rank of an NFT).
 */
public final class MintTableBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    public final TextView ethPrice;

    public final TextView name;

    public final TextView ownerAddress;

    public final PlaceholderImageView ownerThumb;

    public final TextView rank;

    public final PlaceholderImageView thumb;

    public final TextView aliensRarity;

    public final TextView aliensRarityTitle;

    public final Guideline guideline;

    public final TextView rarityRank;

    public final TextView rarityRankTitle;

    public final View verticalDivider;

    public MintTableBinding(@NonNull MaterialCardView rootView, @NonNull TextView ethPrice, @NonNull TextView name, @NonNull TextView ownerAddress, @NonNull PlaceholderImageView ownerThumb, @NonNull TextView rank, @NonNull PlaceholderImageView thumb) {
        this.rootView = rootView;
        this.ethPrice = ethPrice;
        this.name = name;
        this.ownerAddress = ownerAddress;
        this.ownerThumb = ownerThumb;
        this.rank = rank;
        this.thumb = thumb;
        this.aliensRarity = null;
        this.aliensRarityTitle = null;
        this.guideline = null;
        this.rarityRank = null;
        this.rarityRankTitle = null;
        this.verticalDivider = null;
    }

    public MintTableBinding(@NonNull MaterialCardView rootView, @NonNull TextView aliensRarity, @NonNull TextView aliensRarityTitle, @NonNull Guideline guideline, @NonNull TextView rarityRank, @NonNull TextView rarityRankTitle, @NonNull View verticalDivider) {
        this.rootView = rootView;
        this.ethPrice = null;
        this.name = null;
        this.ownerAddress = null;
        this.ownerThumb = null;
        this.rank = null;
        this.thumb = null;
        this.aliensRarity = aliensRarity;
        this.aliensRarityTitle = aliensRarityTitle;
        this.guideline = guideline;
        this.rarityRank = rarityRank;
        this.rarityRankTitle = rarityRankTitle;
        this.verticalDivider = verticalDivider;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
