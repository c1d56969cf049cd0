/*
 * Sealed set of five holders for section text, images and a publisher row. LinkTextHolder makes
 * its text links respond at creation. FollowedItemHolder reads two theme colors once, so bind code
 * can use them without resolving theme attributes on every bind.
 */
package app.view.holders

import android.text.method.LinkMovementMethod
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ArticleImageBinding
import app.databinding.PublisherBinding
import app.databinding.SectionTextBinding
import app.resources.getThemeColor
import com.selrerio.android.R
import com.bumptech.glide.RequestManager

sealed class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    class TitleTextHolder(val binding: SectionTextBinding) : ItemViewHolder(binding.root)

    class PlaceholderImageHolder(
        val binding: ArticleImageBinding,
        val requestManager: RequestManager
    ) :
        ItemViewHolder(binding.root)

    class SimpleTextHolder(val binding: SectionTextBinding) : ItemViewHolder(binding.root)

    class LinkTextHolder(val binding: SectionTextBinding) : ItemViewHolder(binding.root) {
        init {
            // Without LinkMovementMethod, links in the TextView root would not respond to taps.
            binding.root.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    class FollowedItemHolder(val binding: PublisherBinding, val requestManager: RequestManager) :
            ItemViewHolder(binding.root) {
        /**
         * Resolved from the holder's context in the property initializers, so both colors follow
         * the theme active when the holder was created.
         */
        val followedColor = itemView.context.getThemeColor(R.attr.followedBtn)
        val onSecondaryColor = itemView.context.getThemeColor(R.attr.colorOnSecondary)
    }
}
