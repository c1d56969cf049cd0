/*
 * Holds a FrameLayout whose children include a content LinearLayout, an error text, a title text,
 * an image and a ViewSwitcher. bind looks each of them up by id in a fixed order and builds the
 * holder only when all five are found; otherwise it throws. The constructor stores the views it
 * receives, with the title arriving as its subtitle parameter.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrerio.android.R;

public final class SwitcherBinding implements ViewBinding {

    public final FrameLayout rootView;

    public final LinearLayout content;

    public final TextView errorText;

    public final ViewSwitcher switcher;

    public final TextView title;

    public SwitcherBinding(FrameLayout rootView, LinearLayout content,
            TextView errorText, TextView subtitle, ImageView image,
            ViewSwitcher switcher) {
        this.rootView = rootView;
        this.content = content;
        this.errorText = errorText;
        this.switcher = switcher;
        this.title = subtitle;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static SwitcherBinding bind(View rootView) {
        // id always holds the last id looked up, so when a lookup returns null, the exception
        // names the missing view.
        int id = R.id.content;
        LinearLayout content = ViewBindings.findChildViewById(rootView, id);
        if (content != null) {
            id = R.id.errorText;
            TextView errorText = ViewBindings.findChildViewById(rootView, id);
            if (errorText != null) {
                id = R.id.title;
                TextView title = ViewBindings.findChildViewById(rootView, id);
                if (title != null) {
                    id = R.id.image;
                    ImageView image = ViewBindings.findChildViewById(rootView, id);
                    if (image != null) {
                        id = R.id.switcher;
                        ViewSwitcher switcher = ViewBindings.findChildViewById(rootView, id);
                        if (switcher != null) {
                            // Assumes rootView is a FrameLayout; any other root fails the cast.
                            return new SwitcherBinding((FrameLayout) rootView, content, errorText, title, image, switcher);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
