/*
 * Holds a header layout's views for direct access: a LinearLayout root, a CoinListingHeader and a
 * nested ListItemBinding. The constructor only stores its arguments and does no lookups, and
 * getRoot returns the LinearLayout.
 */
package app.databinding;

import androidx.viewbinding.ViewBinding;
import android.widget.LinearLayout;

import com.selrerio.android.widget.CoinListingHeader;

public final class CoinListingHeaderBinding implements ViewBinding {

    private final LinearLayout rootView;
    public final CoinListingHeader coinHeader;
    public final ListItemBinding coinList;

    public CoinListingHeaderBinding(LinearLayout rootView, CoinListingHeader coinHeader, ListItemBinding coinList) {
        this.rootView = rootView;
        this.coinHeader = coinHeader;
        this.coinList = coinList;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
