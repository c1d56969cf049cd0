package app.common

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.request.transition.Transition
import m7.d_2

/**
 * A Glide target which sets the loaded image as the background for the supplied [View].
 */
internal class BackgroundTarget(private val view: View) :
    d_2<View, Drawable>(view) {
    /**
     * Replaces the whole view background, not an image inside the view.
     */
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        view.background = resource
    }

    /**
     * A failed load leaves the current background as it is.
     */
    override fun d(errorDrawable: Drawable?) {}
}
