package app.view.holders

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BannerBinding
import app.databinding.StateViewsBinding

/**
 * Sealed base, so a `when` over its holders can be exhaustive.
 */
sealed class BannerSectionViewHolder(
    view: View
) : RecyclerView.ViewHolder(view) {

    /**
     * The layout root must be a LinearLayout, or the cast throws.
     */
    class SimpleTextViewHolder(
        val binding: StateViewsBinding
    ) : BannerSectionViewHolder(binding.root as LinearLayout)

    class HeaderItemViewHolder(
        val binding: BannerBinding
    ) : BannerSectionViewHolder(binding.root) {

        companion object {
            const val VIEW_TYPE = 0
        }
    }
}
