/*
 * Sealed set of six row holders for section text, an image, a card row, a list row and a label.
 * Each one exposes its binding to bind code, and ImageCardHolder also carries a Glide
 * RequestManager.
 */
package app.view.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ArticleImageBinding
import app.databinding.CardItemBinding
import app.databinding.LabelTextBinding
import app.databinding.ListItemBinding
import app.databinding.SectionTextBinding
import com.bumptech.glide.RequestManager

sealed class CardItemHolder(view: View) : RecyclerView.ViewHolder(view) {

    class TextCardHolder(val binding: SectionTextBinding) : CardItemHolder(binding.root)

    class ImageCardHolder(val binding: ArticleImageBinding, val rm: RequestManager) :
        CardItemHolder(binding.root)

    /**
     * Shares SectionTextBinding with TextCardHolder, so only the subtype tells the two apart.
     */
    class SubtitleItemHolder(val binding: SectionTextBinding) : CardItemHolder(binding.root)

    class LinearItemHolder(val binding: CardItemBinding) : CardItemHolder(binding.root)

    /**
     * Keeps no binding property, so only itemView is reachable.
     */
    class ConstraintItemHolder(binding: ListItemBinding) : CardItemHolder(binding.root)
    class LabelItemHolder(val binding: LabelTextBinding) : CardItemHolder(binding.root)
}
