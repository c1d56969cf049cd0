package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemBindingBase
import app.databinding.ShareBinding2
import app.ui.diff.ItemDiffCallback
import app.ui.item.DetailItem
import com.selrerio.android.R

/**
 * The coin info tab: the summary (its description cut at four lines until "more" is tapped), then
 * one row for the coin's links and one for its first tags; tapping either row opens the full list.
 */
class InfoAdapter(private val listener: MoreClickListener) :
    ListAdapter<DetailItem, RecyclerView.ViewHolder>(ItemDiffCallback<DetailItem>(1)) {

    interface MoreClickListener {
        fun onClickLinkMore()
        fun onClickTagMore()
    }

    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is DetailItem.SummaryItem -> R.layout.coin_summary_item
        is DetailItem.LinkItem, is DetailItem.TagItem -> R.layout.coin_link_item
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            R.layout.coin_summary_item -> SummaryViewHolder(ShareBinding2.inflate(inflater, parent, false))
            else -> MoreViewHolder(ItemBindingBase.inflate(inflater, parent, false), listener)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is DetailItem.SummaryItem -> (holder as SummaryViewHolder).bind(item)
            is DetailItem.LinkItem -> (holder as MoreViewHolder).bind(item, item)
            // The tag row shows the tags it holds as its subtitle.
            is DetailItem.TagItem ->
                (holder as MoreViewHolder).bind(item, DetailItem.LinkItem(item.title, item.tags.joinToString(", ")))
        }
    }

    class SummaryViewHolder(val binding: ShareBinding2) : RecyclerView.ViewHolder(binding.root) {
        private val readMore: TextView = binding.root.findViewById(R.id.readMore)

        init {
            // "more" lifts the four-line limit on the description, then goes away.
            readMore.setOnClickListener {
                binding.cancelText.maxLines = Int.MAX_VALUE
                readMore.visibility = View.GONE
            }
        }

        fun bind(item: DetailItem.SummaryItem) {
            binding.setArticlePublisher(item)
            binding.executePendingBindings()
        }
    }

    /** A links or tags row; the item bound last decides which full list a tap opens. */
    class MoreViewHolder(val binding: ItemBindingBase, listener: MoreClickListener) :
        RecyclerView.ViewHolder(binding.root) {
        private var item: DetailItem? = null

        init {
            binding.root.setOnClickListener {
                when (item) {
                    is DetailItem.LinkItem -> listener.onClickLinkMore()
                    is DetailItem.TagItem -> listener.onClickTagMore()
                    else -> Unit
                }
            }
        }

        fun bind(item: DetailItem, model: DetailItem.LinkItem) {
            this.item = item
            binding.setModel(model)
            binding.executePendingBindings()
        }
    }
}
