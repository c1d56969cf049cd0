/*
 * Binds one markets row by looking up its eight child views by id under a ConstraintLayout root.
 * inflate creates coin_item without attaching it, adds it to parent only if asked, and hands the
 * view to bind. bind checks the ids in a fixed order: label frame, rank, avatar, name, symbol,
 * market cap, price, then percentage change. It builds the binding only when every one is found
 * and otherwise throws.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.selrerio.android.R;
import com.selrerio.android.widget.PercentageChangeTextView;
import com.selrerio.android.widget.PlaceholderImageView;

/**
 * Binding of coin_item, one row of the markets list. labelView is the frame around rank that
 * BackgroundItemHolder gives its shaped background.
 */
public final class CoinItemBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout labelView;

    @NonNull
    public final TextView rank;

    @NonNull
    public final PlaceholderImageView coinAvatar;

    @NonNull
    public final TextView coinName;

    @NonNull
    public final TextView symbol;

    @NonNull
    public final TextView marketCap;

    @NonNull
    public final TextView currentPrice;

    @NonNull
    public final PercentageChangeTextView percentageChange;

    private CoinItemBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout labelView,
            @NonNull TextView rank, @NonNull PlaceholderImageView coinAvatar, @NonNull TextView coinName,
            @NonNull TextView symbol, @NonNull TextView marketCap, @NonNull TextView currentPrice,
            @NonNull PercentageChangeTextView percentageChange) {
        this.rootView = rootView;
        this.labelView = labelView;
        this.rank = rank;
        this.coinAvatar = coinAvatar;
        this.coinName = coinName;
        this.symbol = symbol;
        this.marketCap = marketCap;
        this.currentPrice = currentPrice;
        this.percentageChange = percentageChange;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CoinItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps inflate from adding the view itself while still using parent for
        // layout params; the explicit addView below attaches it when asked. If attachToParent is
        // true and parent is null, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.coin_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first id the view lacks.
     */
    @NonNull
    public static CoinItemBinding bind(@NonNull View rootView) {
        // Each step stores the id before its lookup, so when a nested check fails, id holds the
        // first missing one. For example, if symbol is absent, the avatar and name checks pass and
        // the symbol check fails. The message then names symbol's id, and market cap, price and
        // percentage change are never looked up.
        int id = R.id.label_view;
        FrameLayout labelView = ViewBindings.findChildViewById(rootView, id);
        if (labelView != null) {
            id = R.id.rank;
            TextView rank = ViewBindings.findChildViewById(rootView, id);
            if (rank != null) {
                id = R.id.coin_avatar;
                PlaceholderImageView coinAvatar = ViewBindings.findChildViewById(rootView, id);
                if (coinAvatar != null) {
                    id = R.id.coin_name;
                    TextView coinName = ViewBindings.findChildViewById(rootView, id);
                    if (coinName != null) {
                        id = R.id.symbol;
                        TextView symbol = ViewBindings.findChildViewById(rootView, id);
                        if (symbol != null) {
                            id = R.id.market_cap;
                            TextView marketCap = ViewBindings.findChildViewById(rootView, id);
                            if (marketCap != null) {
                                id = R.id.current_price;
                                TextView currentPrice = ViewBindings.findChildViewById(rootView, id);
                                if (currentPrice != null) {
                                    id = R.id.percentage_change;
                                    // findChildViewById casts to the declared type, so a
                                    // percentage_change view that is not a
                                    // PercentageChangeTextView throws ClassCastException here
                                    // rather than being reported as missing.
                                    PercentageChangeTextView percentageChange = ViewBindings.findChildViewById(rootView, id);
                                    if (percentageChange != null) {
                                        // The root is cast to ConstraintLayout, so a root of
                                        // another type throws ClassCastException rather than
                                        // NullPointerException.
                                        return new CoinItemBinding((ConstraintLayout) rootView, labelView, rank,
                                                coinAvatar, coinName, symbol, marketCap, currentPrice, percentageChange);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed check ends here. getResourceName turns the numeric id into its
        // package:type/entry text, for example one ending in id/symbol, so the message names the
        // view by its layout id.
        throw new NullPointerException("Missing required view with ID: "
                .concat(rootView.getResources().getResourceName(id)));
    }
}
