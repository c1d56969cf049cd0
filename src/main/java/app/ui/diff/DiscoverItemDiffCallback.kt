package app.ui.diff

import androidx.recyclerview.widget.DiffUtil
import com.selrerio.android.model.DiscoverItemUI

/**
 * The discover row holds one table of each kind, so a table is the same item as the table of the
 * same kind; its contents are the same when the tables are equal.
 */
class DiscoverItemDiffCallback : DiffUtil.ItemCallback<DiscoverItemUI>() {
    override fun areItemsTheSame(oldItem: DiscoverItemUI, newItem: DiscoverItemUI): Boolean =
        oldItem::class == newItem::class

    override fun areContentsTheSame(oldItem: DiscoverItemUI, newItem: DiscoverItemUI): Boolean =
        oldItem == newItem
}
