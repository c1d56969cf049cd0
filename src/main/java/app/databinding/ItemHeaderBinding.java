/*
 * Holds the root view of a header row along with its image, title and subtitle. The constructor
 * stores them unchanged, the image under the field imgv, and getRoot returns the root.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.selrerio.android.widget.PlaceholderImageView;

import androidx.viewbinding.ViewBinding;

public final class ItemHeaderBinding implements ViewBinding {

    public final View rootView;

    public final PlaceholderImageView imgv;

    public final TextView subtitle;

    public final TextView title;

    public ItemHeaderBinding(View rootView, PlaceholderImageView image,
            TextView title, TextView subtitle) {
        this.rootView = rootView;
        this.imgv = image;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
