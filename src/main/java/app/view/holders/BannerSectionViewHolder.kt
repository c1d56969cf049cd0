/*
 * Groups two RecyclerView holders under one sealed parent so an adapter can branch over them
 * exhaustively; each one wraps a generated binding and hands its root view up as the item view.
 */
package app.view.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.selrerio.android.databinding.ParticipateConditionLinkItemBinding
import com.selrerio.android.databinding.ParticipateConditionTextItemBinding

sealed class BannerSectionViewHolder(
    view: View
) : RecyclerView.ViewHolder(view) {

    class SimpleTextViewHolder(
        val binding: ParticipateConditionTextItemBinding
    ) : BannerSectionViewHolder(binding.root)

    class HeaderItemViewHolder(
        val binding: ParticipateConditionLinkItemBinding
    ) : BannerSectionViewHolder(binding.root) {

        companion object {
            /**
             * Only the header holder exposes a view-type constant, with the value zero.
             */
            const val VIEW_TYPE = 0
        }
    }
}
