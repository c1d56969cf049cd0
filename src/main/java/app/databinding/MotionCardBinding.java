/*
 * Holds a card laid out in a MotionLayout and exposes its frame container and two text views. The
 * getters below return those same three views under tab names, so both access paths reach one set
 * of objects.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.motion.widget.MotionLayout;

import androidx.viewbinding.ViewBinding;

public final class MotionCardBinding implements ViewBinding {

    public final MotionLayout rootView;

    public final FrameLayout container;

    public final TextView subtitle;

    public final TextView title;

    public final MotionLayout motionLayout;

    public MotionCardBinding(MotionLayout rootView, CardView card,
            FrameLayout container, TextView subtitle, TextView title) {
        this.rootView = rootView;
        this.container = container;
        this.subtitle = subtitle;
        this.title = title;
        // motionLayout aliases the root, so animation calls on either field act on the same view.
        this.motionLayout = rootView;
    }

    @Override
    public MotionLayout getRoot() {
        return rootView;
    }



    /** The first tab (the article's page): the container of its label. */
    public FrameLayout getArticleTab() {
        return container;
    }

    /** The first tab's label. */
    public TextView getArticleTabText() {
        return subtitle;
    }

    /** The second tab (similar articles): its label. */
    public TextView getSimilarTab() {
        return title;
    }
}
