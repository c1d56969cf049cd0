/*
 * One binding class serves three card layouts that share a MaterialCardView root. Each constructor
 * fills only the fields of its own layout and sets every other field to null, so the constructor
 * that built an instance decides which fields are usable. A caller must read only the group that
 * matches the layout it has. inflateTopMintTable inflates the top mints table, attaches it if
 * asked, then looks up list and timeDuration by id and builds the third variant.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.card.MaterialCardView;
import com.selrerio.android.widget.PlaceholderImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrerio.android.R;

/**
 * Binding of the card tables: rarity_item (an NFT's rank, thumb, name, owner and price),
 * nft_detail_rank_score_item (the rarity score and rank of an NFT) and nft_discover_top_mint_table
 * (the top mints table of the NFT overview).
 */
public final class MintTableBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    /**
     * These six fields are set only by the rarity_item constructor and are null in the other two
     * variants.
     */
    public final TextView ethPrice;

    public final TextView name;

    public final TextView ownerAddress;

    public final PlaceholderImageView ownerThumb;

    public final TextView rank;

    public final PlaceholderImageView thumb;

    /**
     * These six fields are set only by the rank score constructor and are null otherwise.
     */
    public final TextView aliensRarity;

    public final TextView aliensRarityTitle;

    public final Guideline guideline;

    public final TextView rarityRank;

    public final TextView rarityRankTitle;

    public final View verticalDivider;

    /**
     * These two fields are set only by the three-argument constructor that inflateTopMintTable
     * calls.
     */
    public final RecyclerView list;

    public final TextView timeDuration;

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
        this.list = null;
        this.timeDuration = null;
    }

    /**
     * Both seven-argument constructors take a MaterialCardView and then six views. Java tells them
     * apart by the parameter types: this one has a Guideline fourth and a View last.
     */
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
        this.list = null;
        this.timeDuration = null;
    }

    public MintTableBinding(@NonNull MaterialCardView rootView, @NonNull RecyclerView list, @NonNull TextView timeDuration) {
        this.rootView = rootView;
        this.ethPrice = null;
        this.name = null;
        this.ownerAddress = null;
        this.ownerThumb = null;
        this.rank = null;
        this.thumb = null;
        this.aliensRarity = null;
        this.aliensRarityTitle = null;
        this.guideline = null;
        this.rarityRank = null;
        this.rarityRankTitle = null;
        this.verticalDivider = null;
        this.list = list;
        this.timeDuration = timeDuration;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static MintTableBinding inflateTopMintTable(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so inflate returns the card itself rather than the parent.
        // Attaching happens by addView afterwards, so rootView stays the card for the lookups and
        // the cast.
        View rootView = inflater.inflate(R.layout.nft_discover_top_mint_table, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        int id;
        // A failed lookup breaks out of the block with id still set to the missing id, skipping
        // the return.
        missingId: {
            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }
            id = R.id.timeDuration;
            TextView timeDuration = ViewBindings.findChildViewById(rootView, id);
            if (timeDuration == null) {
                break missingId;
            }
            return new MintTableBinding((MaterialCardView) rootView, list, timeDuration);
        }
        // For example, if list is found but timeDuration is not, id holds the timeDuration id.
        // getResourceName turns it into the name shown in the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
