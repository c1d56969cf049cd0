/*
 * Holds two text views and an int kind, with the primary view doubling as the root. kind is stored
 * as given, and every value of kind leads to the same stored views and the same getPrimaryText
 * result.
 */
package app.databinding;

import androidx.viewbinding.ViewBinding;
import android.widget.TextView;

public final class TextPairBinding implements ViewBinding {

    private final TextView rootView;
    public final int kind;
    public final TextView primaryText;
    public final TextView secondaryText;

    // Both layout variants bind the same two views.
    public TextPairBinding(TextView primaryText, TextView secondaryText, int kind) {
        // The root is the primary text itself, so getRoot and getPrimaryText return the same view.
        this.rootView = primaryText;
        this.kind = kind;
        if (kind != 1) {
            this.primaryText = primaryText;
            this.secondaryText = secondaryText;
            return;
        }
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    public TextView getPrimaryText() {
        switch (kind) {
            case 0:
                return primaryText;
            default:
                return primaryText;
        }
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }
}
