/*
 * The caller finds the row's five child views and passes them in with the ConstraintLayout root.
 * The constructor only stores them, so it does no lookup and does not check that they sit under
 * that root.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.selrerio.android.widget.PlaceholderImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of nft_top_mint_item: rank, collection avatar and name, contract address and mint count.
 */
public final class ItemTopTraderBinding implements ViewBinding {

    /**
     * Typed as View although the constructor accepts only a ConstraintLayout, so getRoot returns a
     * plain View and callers cast it to reach layout methods.
     */
    @NonNull
    private final View rootView;

    public final TextView address;

    public final PlaceholderImageView avatar;

    public final TextView collectionName;

    public final TextView mint;

    public final TextView rank;

    public ItemTopTraderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView address, @NonNull PlaceholderImageView avatar, @NonNull TextView collectionName, @NonNull TextView mint, @NonNull TextView rank) {
        this.rootView = rootView;
        this.address = address;
        this.avatar = avatar;
        this.collectionName = collectionName;
        this.mint = mint;
        this.rank = rank;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
