/*
 * Sealed set of four row holders. Two pair their binding with a Glide RequestManager, one shows an
 * empty-result text row, and one keeps no binding.
 */
package app.view.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BannerBinding
import app.databinding.CardItemBinding
import app.databinding.EmptyResultItemBinding
import app.databinding.StateViewsBinding
import com.bumptech.glide.RequestManager

sealed class GlideItemBase(view: View) : RecyclerView.ViewHolder(view) {
    class ConstraintGlideHolder(val binding: StateViewsBinding, val requestManager: RequestManager) : GlideItemBase(binding.root)
    class BackgroundGlideHolder(val binding: BannerBinding, val requestManager: RequestManager) : GlideItemBase(binding.root)
    class TextBoundHolder(val binding: EmptyResultItemBinding) : GlideItemBase(binding.root)
    /**
     * No binding property is kept, so bind code reaches its views only through itemView.
     */
    class MaterialBoundHolder(binding: CardItemBinding) : GlideItemBase(binding.root)

    // The rarity search rows (RaritySearchAdapter) by the names its adapter gives them.
    typealias MatchedItemHolder = ConstraintGlideHolder
    /**
     * Each alias names the same class, so a holder created under either name matches both in an
     * is-check.
     */
    typealias RecentAddedItemHolder = BackgroundGlideHolder
    typealias EmptyResultHolder = TextBoundHolder
    typealias RecentAddedHeaderHolder = MaterialBoundHolder
}
