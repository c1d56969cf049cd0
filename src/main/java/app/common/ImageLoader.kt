/*
 * Builds Glide requests for views. URLs containing ".svg" go through a PictureDrawable request
 * with an SVG listener, and other URLs go through the default request. Backgrounds use a blurred
 * request delivered to BackgroundTarget. Both URL builders share center cropping, the size
 * override and a 300 ms cross-fade, and differ only in disk caching. The public extensions expose
 * the builders so callers can add their own transformations before calling into.
 */
package app.common

import android.graphics.drawable.PictureDrawable
import android.view.View
import android.widget.ImageView
import com.selrerio.android.R
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import imageloading.SvgRequestListener
import jp.wasabeef.glide.transformations.BlurTransformation

private fun buildImageRequest(
    requestManager: RequestManager,
    url: String?,
    width: Int?,
    height: Int?,
    centerCrop: Boolean
): RequestBuilder<*> {
    // ALL keeps both the downloaded data and the decoded, transformed result on disk.
    var requestOptions = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
    if (centerCrop) {
        requestOptions = requestOptions.centerCrop()
    }
    val requestBuilder = requestManager.load(url)
        .apply(requestOptions)
        .transition(DrawableTransitionOptions().transition(DrawableCrossFadeFactory.Builder(300).build()))
    // The override applies only when both dimensions are given. A single dimension is ignored, and
    // Glide sizes the image from the target instead.
    return if (width != null && height != null) {
        requestBuilder.override(width, height)
    } else {
        requestBuilder
    }
}
private fun buildSvgRequest(
    requestManager: RequestManager,
    url: String?,
    width: Int?,
    height: Int?,
    centerCrop: Boolean
): RequestBuilder<*> {
    // DATA keeps only the downloaded source on disk, not a transformed result.
    var requestOptions = RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA)
    if (centerCrop) {
        requestOptions = requestOptions.centerCrop()
    }
    val requestBuilder = requestManager.`as`(PictureDrawable::class.java)
        .listener(SvgRequestListener())
        .load(url)
        .apply(requestOptions)
        .transition(DrawableTransitionOptions().transition(DrawableCrossFadeFactory.Builder(300).build()))
    return if (width != null && height != null) {
        requestBuilder.override(width, height)
    } else {
        requestBuilder
    }
}

/** The plain image request for [url], for callers that add their own transformations. */
@JvmName("imageRequestOf")
fun RequestManager.buildImageRequest(url: String?, width: Int?, height: Int?, centerCrop: Boolean): RequestBuilder<*> =
    buildImageRequest(this, url, width, height, centerCrop)

/** The SVG request for [url], for callers that add their own transformations. */
@JvmName("svgRequestOf")
fun RequestManager.buildSvgRequest(url: String?, width: Int?, height: Int?, centerCrop: Boolean): RequestBuilder<*> =
    buildSvgRequest(this, url, width, height, centerCrop)

/**
 * By default the image is blurred with radius 25 after downsampling by 6. The result becomes the
 * view's background rather than an image source.
 */
fun View.loadBlurredBackground(
    requestManager: RequestManager,
    url: String,
    radius: Int = 25,
    sampling: Int = 6,
) {
    // The center crop runs before the blur, so the blurred image already matches the target's
    // proportions.
    val requestOptions = RequestOptions().centerCrop()
        .transform(CenterCrop(), BlurTransformation(radius, sampling))
        .diskCacheStrategy(DiskCacheStrategy.ALL)
    val blurredUrl: String = url
    requestManager
        .asDrawable()
        .load(blurredUrl)
        .apply(requestOptions)
        .into(BackgroundTarget(this))
}

fun ImageView.loadImage(
    requestManager: RequestManager,
    url: String?,
    width: Int? = null,
    height: Int? = null,
    centerCrop: Boolean = true,
    showLauncherIcon: Boolean = false
) {
    // The launcher icon request ignores url and every size and crop option.
    if (showLauncherIcon) {
        requestManager.load(R.mipmap.ic_launcher)
            .into(this)
    } else {
        // Any URL containing ".svg" anywhere, even in a query string, takes the SVG path. Null and
        // empty URLs go to the plain builder.
        if (url != null && url.isNotEmpty() && url.contains(".svg")) {
            buildSvgRequest(requestManager, url, width, height, centerCrop)
        } else {
            buildImageRequest(requestManager, url, width, height, centerCrop)
        }.into(this)
    }
}
