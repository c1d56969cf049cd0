/*
 * Builds a FeedItemBinding on demand from the owner view, which serves as the binding root. Every
 * invoke repeats the child lookups and returns a new binding, so caching the result is left to the
 * caller.
 */
package com.selrerio.android.widget

import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.selrerio.android.R
import app.databinding.FeedItemBinding
import app.widget.FeedItemView

internal class FeedItemViewBindingLambda(private val owner: FeedItemView): Function0<FeedItemBinding> {
    override fun invoke(): FeedItemBinding {
        // The owner is itself the root, so its layout must already be inflated into it before
        // invoke. A missing child ID throws NullPointerException with the resource name.
        val root = owner
        val bookmark = ViewBindings.findChildViewById(root, R.id.bookmark) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.bookmark)}")
        val imgv = ViewBindings.findChildViewById(root, R.id.imgv) as PlaceholderImageView?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.imgv)}")
        val moreImgv = ViewBindings.findChildViewById(root, R.id.moreImgv) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.moreImgv)}")
        val publisherTv = ViewBindings.findChildViewById(root, R.id.publisherTv) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.publisherTv)}")
        val titleTv = ViewBindings.findChildViewById(root, R.id.titleTv) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.titleTv)}")
        return FeedItemBinding(root, bookmark, imgv, moreImgv, publisherTv, titleTv)
    }
}
