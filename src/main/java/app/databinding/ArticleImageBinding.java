/*
 * Holds the PlaceholderImageView that makes up the whole article_image layout, together with a
 * kind number chosen by the caller. inflate always builds it with kind 0. Both branches of the
 * constructor and of getRoot treat every kind the same way.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selrerio.android.R;
import com.selrerio.android.widget.PlaceholderImageView;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;

public final class ArticleImageBinding implements ViewBinding {

    public final int kind;

    public final PlaceholderImageView rootView;

    public ArticleImageBinding(PlaceholderImageView rootView, int kind) {
        this.kind = kind;
        if (kind != 1) {
            this.rootView = rootView;
            return;
        }
        this.rootView = rootView;
    }

    public static ArticleImageBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // The view is inflated without attaching, so the returned view is the image itself; it is
        // added to root by hand when attachToRoot is set.
        View rootView = inflater.inflate(R.layout.article_image, root, false);
        if (attachToRoot) {
            root.addView(rootView);
        }
        Objects.requireNonNull(rootView, "rootView");
        return new ArticleImageBinding((PlaceholderImageView) rootView, 0);
    }

    public PlaceholderImageView getRoot() {
        switch (kind) {
            case 0:
                return rootView;
            default:
                return rootView;
        }
    }

}
