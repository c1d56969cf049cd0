/*
 * Lists image URLs and loads each one into a placeholder image view through the given Glide
 * RequestManager. On bind the holder records its URL, so the click listener, attached once per
 * holder in its init block, has a URL to read.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.common.loadImage
import app.databinding.ArticleImageBinding
import com.selrerio.android.R
import com.selrerio.android.widget.PlaceholderImageView
import com.bumptech.glide.RequestManager

class ImageAdapter(
    val requestManager: RequestManager,
    val callback: ImageClickCallback
) : ListAdapter<String, ImageAdapter.ImageViewHolder>(DiffCallback<String>(0)) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        return ImageViewHolder(
            ArticleImageBinding(
                LayoutInflater.from(parent.context).inflate(R.layout.image_item, parent, false) as PlaceholderImageView,
                1
            )
        )
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        val item = getItem(position)!!
        // Set before loading so that link has a value by the time the row can be tapped.
        holder.imageUrl = item
        holder.binding.rootView.loadImage(requestManager, item)
    }

    inner class ImageViewHolder(val binding: ArticleImageBinding) :
        RecyclerView.ViewHolder(binding.rootView) {
        /**
         * Null until the holder's first bind.
         */
        var imageUrl: String? = null

        /** The URL bound last, which the click passes on; a click comes only after a bind. */
        val link: String get() = imageUrl!!

        init {
            MixedClickListener(this@ImageAdapter, this).also { clickListener ->
                binding.rootView.setOnClickListener(clickListener)
            }
        }
    }

    interface ImageClickCallback {
        fun onImageSelected(url: String)
    }
}
