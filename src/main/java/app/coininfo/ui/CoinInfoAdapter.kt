/*
 * Renders a sectioned list of link rows and title rows. getItemViewType returns a layout id for
 * each item subclass, and onCreateViewHolder maps that id back to a holder, so the two whens must
 * stay in step. Any other id throws. Link holders keep their bound item and pass its link to the
 * LinkItemListener given to the adapter.
 */
package app.coininfo.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.selrerio.android.R
import app.databinding.ListBinding2
import app.databinding.SectionTextBinding
import app.ui.diff.ItemDiffCallback
import app.view.holders.NftTitleViewHolder
import app.ui.item.SectionItem
import app.ui.item.SectionItem.SectionTitleItem
import app.ui.item.SectionItem.SlugLinkItem

class CoinInfoAdapter(val callback: LinkItemListener) : ListAdapter<SectionItem, RecyclerView.ViewHolder>(ItemDiffCallback<SectionItem>(1)) {
    override fun getItemViewType(position: Int): Int {
        // A when expression without else compiles only if it covers every SectionItem case, so a
        // new subclass needs a branch here.
        return when (val item = getItem(position)) {
            is SlugLinkItem -> R.layout.coin_info_link_item
            is SectionTitleItem -> R.layout.section_small
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (item) {
            is SlugLinkItem -> {
                holder as LinkViewHolder
                // This is set before setup so that the click listener from init sends this item's
                // link, not a link from a recycled row.
                holder.item = item
                holder.setup(item)
            }
            is SectionTitleItem -> (holder as NftTitleViewHolder).bindText(item.title)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            R.layout.coin_info_link_item -> LinkViewHolder(
                DataBindingUtil.inflate<ListBinding2>(layoutInflater, R.layout.coin_info_link_item, parent, false, null),
                callback
            )
            R.layout.section_small -> NftTitleViewHolder(SectionTextBinding.inflateSectionSmall(layoutInflater, parent, false))
            else -> error("Invalid viewType = $viewType")
        }
    }

    class LinkViewHolder(
        val binding: ListBinding2,
        val callback: LinkClickCallback
    ) : RecyclerView.ViewHolder(binding.root) {
        var item: SlugLinkItem? = null

        /**
         * The listener is installed once per holder. Before the first bind, item is null and
         * clicks do nothing.
         */
        init {
            binding.root.setOnClickListener { _ ->
                item?.let {
                    callback.onLinkClick(it.link)
                }
            }
        }

        fun setup(item: SlugLinkItem) {
            binding
                .setModel(item)
            // Every slug gets ic_share at the end. The start icon depends on the slug, and
            // explorer has none. An id of 0 means no drawable.
            when (item.slug) {
                "explorer" -> binding.titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_share, 0)
                "source_code" -> binding.titleView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_code, 0, R.drawable.ic_share, 0)
                "whitepaper" -> binding.titleView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_whitepaper, 0, R.drawable.ic_share, 0)
                else -> binding.titleView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_link, 0, R.drawable.ic_share, 0)
            }
            // Applies the model's bindings now, so a recycled row shows its new data in this pass
            // rather than at the next frame.
            binding
                .executePendingBindings()
        }

        interface LinkClickCallback {

            fun onLinkClick(url: String)
        }

        companion object {
            const val VIEW_TYPE_LINK = 0x0000
        }
    }

    interface LinkItemListener : LinkViewHolder.LinkClickCallback
}
