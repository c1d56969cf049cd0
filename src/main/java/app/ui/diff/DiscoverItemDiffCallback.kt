package app.ui.diff

import androidx.recyclerview.widget.DiffUtil
import com.selrerio.android.model.DiscoverItemUI

/** One table per kind (sellers, buyers, mints): the same kind is the same row. */
class DiscoverItemDiffCallback : DiffUtil.ItemCallback<DiscoverItemUI>() {

    override fun areItemsTheSame(oldItem: DiscoverItemUI, newItem: DiscoverItemUI): Boolean =
        oldItem::class == newItem::class

    override fun areContentsTheSame(oldItem: DiscoverItemUI, newItem: DiscoverItemUI): Boolean =
        oldItem == newItem
}
