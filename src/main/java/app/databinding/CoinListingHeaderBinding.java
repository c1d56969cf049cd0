package app.databinding;

import android.widget.LinearLayout;

import com.selrerio.android.widget.CoinListingHeader;

/**
 * Holds the header view and the nested list binding. The root layout is not stored.
 */
public final class CoinListingHeaderBinding implements t1.a_2 {
    public final CoinListingHeader coinHeader;
    public final ListItemBinding coinList;

    public CoinListingHeaderBinding(LinearLayout rootView, CoinListingHeader coinHeader, ListItemBinding coinList) {
        this.coinHeader = coinHeader;
        this.coinList = coinList;
    }
}
