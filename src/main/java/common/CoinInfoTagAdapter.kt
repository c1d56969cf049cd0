/*
 * Shows CoinDetailItem rows as two view types, chosen by the item's subclass, with the layout id
 * doubling as the view type. A section item binds its title into an NftTitleViewHolder. A tags
 * item submits its tag names to the inner adapter of a HozViewHolder, which receives the Listener
 * given to this adapter.
 */
package common

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.adapter.DiffCallback
import app.adapter.HozListAdapter
import app.databinding.RcvDataBindingBase
import app.databinding.SectionTextBinding
import app.ui.item.CoinDetailItem
import app.view.holders.NftTitleViewHolder
import com.selrerio.android.R

/**
 * The coin's tags by group: a section title per group, then the group's tags as chips.
 */
class CoinInfoTagAdapter(private val listener: Listener) :
    ListAdapter<CoinDetailItem, RecyclerView.ViewHolder>(DiffCallback(0)) {

    /** Tag chips here only show the tag; a tap does nothing unless the listener says so. */
    interface Listener : HozListAdapter.HozItemListener {
        /**
         * The empty default lets implementers skip this override.
         */
        override fun onItemClick(tag: String?) {}
    }

    /**
     * The when covers both CoinDetailItem kinds, and the layout ids it returns are the view types
     * onCreateViewHolder switches on.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is CoinDetailItem.CoinSectionItem -> R.layout.section
        is CoinDetailItem.CoinTagsItem -> R.layout.hoz_list
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Every view type other than R.layout.section gets the horizontal list holder, so a new
        // item kind would need its own branch here.
        return when (viewType) {
            R.layout.section -> NftTitleViewHolder(SectionTextBinding.inflateSection(inflater, parent, false))
            else -> HozListAdapter.HozViewHolder(RcvDataBindingBase.inflate(inflater, parent, false), listener)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts rely on getItemViewType having mapped each item kind to the holder built for
        // it; a mismatch throws ClassCastException.
        when (val item = getItem(position)) {
            is CoinDetailItem.CoinSectionItem -> (holder as NftTitleViewHolder).bindText(item.title)
            is CoinDetailItem.CoinTagsItem -> (holder as HozListAdapter.HozViewHolder).adapter.submitList(item.tags.map { it.name })
        }
    }
}
