/*
 * View binding for a LinearLayout holding two TextViews that form the rarity sort options row. The
 * variant number is stored, but every constructor branch and every getRoot case store or return
 * the same fields. The two getters therefore behave alike for all variants.
 */
package app.databinding;

import androidx.viewbinding.ViewBinding;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class LinearPairBinding implements ViewBinding {

    public final int variant;

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    /**
     * Any int is accepted. Values other than 1 and 2 take the innermost branch, which assigns the
     * same three fields.
     */
    public LinearPairBinding(@NonNull LinearLayout rootView, @NonNull TextView firstText,
                             @NonNull TextView secondText, int variant) {
        this.variant = variant;
        if (variant != 1) {
            if (variant != 2) {
                this.rootView = rootView;
                this.firstText = firstText;
                this.secondText = secondText;
                return;
            }
            this.rootView = rootView;
            this.firstText = firstText;
            this.secondText = secondText;
            return;
        }
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @NonNull
    public LinearLayout getRoot() {
        // Returns rootView whatever the variant, including values outside 0 and 1.
        switch (variant) {
            case 0:
                return rootView;
            case 1:
                return rootView;
            default:
                return rootView;
        }
    }

    /**
     * The sort options row of the rarity filter: the first option sorts rarity high to low.
     */
    @NonNull
    public TextView getRarityHighToLow() {
        return firstText;
    }

    /**
     * The second option of the sort row sorts rarity low to high.
     */
    @NonNull
    public TextView getRarityLowToHigh() {
        return secondText;
    }
}
