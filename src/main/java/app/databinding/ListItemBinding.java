package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.selrerio.android.widget.ListView;

import androidx.viewbinding.ViewBinding;

/**
 * Same shape as ListBinding: a ListView root exposing only listView.
 * Also the binding of rarity_trait_item (a trait row of the NFT detail: type, name, count and percentage), whose
 * views are null in the list variant and listView null in the trait one.
 */
public final class ListItemBinding implements ViewBinding {

    private final View rootView;

    public final ListView listView;

    public final View background;

    public final TextView rarityNumberChange;

    public final TextView rarityPercentage;

    public final TextView traitName;

    public final TextView traitType;

    public ListItemBinding(ListView rootView, ListView listView) {
        this.rootView = rootView;
        this.listView = listView;
        this.background = null;
        this.rarityNumberChange = null;
        this.rarityPercentage = null;
        this.traitName = null;
        this.traitType = null;
    }

    public ListItemBinding(MaterialCardView rootView, View background, TextView rarityNumberChange,
            TextView rarityPercentage, TextView traitName, TextView traitType) {
        this.rootView = rootView;
        this.listView = null;
        this.background = background;
        this.rarityNumberChange = rarityNumberChange;
        this.rarityPercentage = rarityPercentage;
        this.traitName = traitName;
        this.traitType = traitType;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
