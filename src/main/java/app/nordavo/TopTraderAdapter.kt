/*
 * Shows top-trader rows in a RecyclerView, with TopTraderDiffCallback comparing each submitted
 * list of TopTraderItemUI. onCreateViewHolder inflates the nft_top_trader_item layout and wraps
 * its binding, together with the shared Glide RequestManager, in a ConstraintGlideHolder2.
 * onBindViewHolder then fills that holder's address, rank, volume, amount and avatar views from
 * the item at the bound position.
 */
package app.nordavo

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.selrerio.android.R
import com.selrerio.android.databinding.NftTopTraderItemBinding
import com.selrerio.android.model.TopTraderItemUI

import com.bumptech.glide.RequestManager

import app.adapter.AdapterClickListener
import app.common.loadImage
import app.ui.diff.TopTraderDiffCallback
import app.util.setValueText
import app.view.holders.ConstraintGlideHolder2

class TopTraderAdapter(
    val listener: OverviewAdapter.OverviewListener,
    private val requestManager: RequestManager
) :
    ListAdapter<TopTraderItemUI, RecyclerView.ViewHolder>(TopTraderDiffCallback()) {

    /** Public, for the click listeners that read the clicked row's item. */
    public override fun getItem(position: Int): TopTraderItemUI = super.getItem(position)

    /**
     * The cast relies on onCreateViewHolder, which only ever creates ConstraintGlideHolder2, so
     * any other holder type here would throw ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = holder as ConstraintGlideHolder2
        with(itemHolder) {
            val item = getItem(position)
            with(binding) {
                address.text = item.address
                rank.text = item.rank
                volume.setValueText(item.volume)
                amount.text = item.amount
                traderAvatar.loadImage(itemHolder.requestManager, item.trader.imageUrl)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.nft_top_trader_item, parent, false)
        val binding = NftTopTraderItemBinding.bind(view)
        return ConstraintGlideHolder2(binding, requestManager).apply {
            // The listener is attached once when the holder is created, not on each bind, and is
            // handed this adapter and the holder. Only the address view gets a listener.
            binding.address.setOnClickListener(
                AdapterClickListener(
                    this@TopTraderAdapter,
                    this
                )
            )
        }
    }
}
