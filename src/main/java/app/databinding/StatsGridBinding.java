/*
 * Stores the twelve text views of a collection overview grid under its ConstraintLayout root, each
 * figure paired with a title view. The constructor receives views the caller has already found and
 * only assigns them. The order of its twelve TextView arguments is therefore the whole contract:
 * two views swapped by mistake still compile and fill the wrong fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of a collection's overview grid (the include @id/overview): assets, owners, floor price,
 * total and seven-day volume, each with its title.
 */
public final class StatsGridBinding implements ViewBinding {

    /**
     * Declared as View, so getRoot hands back the ConstraintLayout without its specific type.
     */
    @NonNull
    private final View rootView;

    public final TextView assetTitle;

    public final TextView assets;

    public final TextView floorPrice;

    public final TextView floorPriceTitle;

    public final TextView owners;

    public final TextView ownersTitle;

    public final TextView sevenDayVolume;

    /**
     * Besides the five figures, the seven-day volume also has a percentage view with its own
     * title, making six value-title pairs.
     */
    public final TextView sevenDayVolumePercentage;

    public final TextView sevenDayVolumePercentageTitle;

    public final TextView sevenDayVolumeTitle;

    public final TextView totalVolume;

    public final TextView totalVolumeTitle;

    /**
     * After the root, the arguments follow the field names in sorted order: assetTitle comes
     * before assets, and each value comes before its Title. Callers should therefore match them by
     * name rather than by screen position.
     */
    public StatsGridBinding(@NonNull ConstraintLayout rootView, @NonNull TextView assetTitle, @NonNull TextView assets, @NonNull TextView floorPrice, @NonNull TextView floorPriceTitle, @NonNull TextView owners, @NonNull TextView ownersTitle, @NonNull TextView sevenDayVolume, @NonNull TextView sevenDayVolumePercentage, @NonNull TextView sevenDayVolumePercentageTitle, @NonNull TextView sevenDayVolumeTitle, @NonNull TextView totalVolume, @NonNull TextView totalVolumeTitle) {
        this.rootView = rootView;
        this.assetTitle = assetTitle;
        this.assets = assets;
        this.floorPrice = floorPrice;
        this.floorPriceTitle = floorPriceTitle;
        this.owners = owners;
        this.ownersTitle = ownersTitle;
        this.sevenDayVolume = sevenDayVolume;
        this.sevenDayVolumePercentage = sevenDayVolumePercentage;
        this.sevenDayVolumePercentageTitle = sevenDayVolumePercentageTitle;
        this.sevenDayVolumeTitle = sevenDayVolumeTitle;
        this.totalVolume = totalVolume;
        this.totalVolumeTitle = totalVolumeTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
