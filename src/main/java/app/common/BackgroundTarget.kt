package app.common

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.request.target.CustomViewTarget

/**
 * A Glide target which sets the loaded image as the background for the supplied [View].
 */
internal class BackgroundTarget(private val view: View) :
    CustomViewTarget<View, Drawable>(view) {
    /**
     * Replaces the whole view background, not an image inside the view.
     */
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        view.background = resource
    }

    /**
     * A failed load leaves the current background as it is.
     */
    override fun onLoadFailed(errorDrawable: Drawable?) {}

    // The loaded drawable may be recycled once cleared, so the view lets go of it.
    override fun onResourceCleared(placeholder: Drawable?) {
        view.background = placeholder
    }
}
