/*
 * Shows statistics items in a RecyclerView as section titles, summary rows and price rows. Each
 * layout resource id doubles as the view type. getItemViewType maps an item class to a layout,
 * onCreateViewHolder inflates the matching binding and holder for that layout, and
 * onBindViewHolder chooses by holder class and casts the item at that position. Any other item
 * class throws an IllegalStateException. Changes to the list are diffed by ListAdapter using
 * ItemDiffCallback.
 */
package statistics.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CoinStatisticsItemBinding
import app.databinding.CoinStatisticsSummaryItemBinding
import app.databinding.SectionTextBinding
import logging.LogHelper
import app.ui.diff.ItemDiffCallback
import app.view.holders.NftTitleViewHolder
import com.selrerio.android.R
import app.ui.item.ListItem

class StatisticsItemAdapter(
    private val callback: Callback,
) : ListAdapter<ListItem, RecyclerView.ViewHolder>(ItemDiffCallback(1)) {
    interface Callback

    /**
     * Returns a layout id, which must match a branch in onCreateViewHolder; an item class missing
     * here fails before any view is made.
     */
    override fun getItemViewType(position: Int): Int {
        return when (currentList[position]) {
            is ListItem.SectionItem -> R.layout.section_small
            is ListItem.SummaryItem -> R.layout.coin_statistics_summary_item
            is ListItem.PriceItem -> R.layout.coin_statistics_item
            else -> throw IllegalStateException("Invalid viewType at pos $position")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SummaryViewHolder) {
            // The cast holds only because this holder was created for this position's view type. A
            // holder and item that disagree would throw ClassCastException.
            val data = currentList[position] as ListItem.SummaryItem
            LogHelper.d("data $data")
            with(holder.binding) {
                item = data
                // Applies the new item to the views immediately rather than on the next frame, so
                // the row is correct before it is measured.
                executePendingBindings()
            }
        } else if (holder is NftTitleViewHolder) {
            // Section rows bind only the title text, with no data binding variable.
            holder.bindText((currentList[position] as ListItem.SectionItem).title)
        } else if (holder is PriceViewHolder) {
            val data = currentList[position] as ListItem.PriceItem
            LogHelper.d("data $data")
            with(holder.binding) {
                item = data
                executePendingBindings()
            }
        } else {
            throw IllegalStateException("Invalid viewType at pos $position")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // attachToParent is false because RecyclerView adds the row itself; passing parent
            // still gives the row its layout params.
            R.layout.coin_statistics_item ->
                PriceViewHolder(
                    binding = CoinStatisticsItemBinding.inflate(inflater, parent, false),
                )
            R.layout.coin_statistics_summary_item -> {
                SummaryViewHolder(
                    binding =
                        CoinStatisticsSummaryItemBinding.inflate(
                            inflater,
                            parent,
                            false,
                        ),
                )
            }
            R.layout.section_small -> {
                NftTitleViewHolder(
                    binding = SectionTextBinding.inflateSectionSmall(inflater, parent, false),
                )
            }
            else -> throw IllegalStateException("Invalid viewType at view type $viewType")
        }
    }

    private class SummaryViewHolder(
        val binding: CoinStatisticsSummaryItemBinding,
    ) : RecyclerView.ViewHolder(binding.root)

    private class PriceViewHolder(
        val binding: CoinStatisticsItemBinding,
    ) : RecyclerView.ViewHolder(binding.root)
}
