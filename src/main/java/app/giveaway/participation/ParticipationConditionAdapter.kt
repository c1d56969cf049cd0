/*
 * Shows a giveaway's participation conditions in a RecyclerView with two row kinds: link rows with
 * a button and text rows with an input field. getItemViewType turns each item into a layout
 * resource ID, onCreateViewHolder maps that ID back to a binding and holder, and onBindViewHolder
 * fills the holder from the item. User actions go to the ParticipationConditionCallback passed in.
 * Items are supplied through ListAdapter.submitList and compared with RecordDiffCallback.
 */
package app.giveaway.participation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.diff.RecordDiffCallback
import app.view.holders.ConditionTextWatcher
import app.view.holders.BannerSectionViewHolder
import com.selrerio.android.R
import com.selrerio.android.databinding.ParticipateConditionLinkItemBinding
import com.selrerio.android.databinding.ParticipateConditionTextItemBinding
import app.ui.item.GiveawayConditionItem
import com.selrerio.model.NftGiveawayParticipateCondition

class ParticipationConditionAdapter(
    private val callback: ParticipationConditionCallback
) : ListAdapter<GiveawayConditionItem, RecyclerView.ViewHolder>(RecordDiffCallback()) {
    /**
     * Layout IDs double as view types, so onCreateViewHolder must check the same two IDs; any
     * other item subtype throws IllegalArgumentException.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when (item) {
            is GiveawayConditionItem.Link -> R.layout.participate_condition_link_item
            is GiveawayConditionItem.Text -> R.layout.participate_condition_text_item
            else -> throw IllegalArgumentException("Not supported")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only BannerSectionViewHolder subtypes are created below, so this cast holds for this
        // adapter's holders.
        val viewHolder = holder as BannerSectionViewHolder
        val item = getItem(position)

        when (viewHolder) {
            is BannerSectionViewHolder.HeaderItemViewHolder -> {
                // This cast holds because HeaderItemViewHolder is only created for the link layout
                // type, which getItemViewType returns only for Link items.
                val linkItem = item as GiveawayConditionItem.Link
                val condition = linkItem.item
                val binding = viewHolder.binding

                binding.name.text = condition.name
                binding.button.text = condition.ctaDisplay
                // Setting a new listener on each bind replaces the one from the row's previous
                // item, so clicks report this row's condition.
                binding.button.setOnClickListener {
                    callback.onConditionLinkClicked(condition)
                }
            }

            is BannerSectionViewHolder.SimpleTextViewHolder -> {
                val item = item as GiveawayConditionItem.Text
                val condition = item.item
                val binding = viewHolder.binding

                binding.name.text = condition.name
                binding.inputLayout.hint =
                    binding.root.context.getString(R.string.nft_giveaway_participation_input_hint, condition.name)
                (binding.editText.tag as? ConditionTextWatcher)?.let {
                    binding.editText.removeTextChangedListener(it)
                }
                val watcher = ConditionTextWatcher(
                    callback = callback,
                    condition = condition
                )
                binding.editText.addTextChangedListener(watcher)
                binding.editText.tag = watcher
            }
        }
    }

    /**
     * Only the two layout IDs from getItemViewType are accepted; any other viewType throws
     * IllegalArgumentException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            R.layout.participate_condition_link_item -> {
                val binding = ParticipateConditionLinkItemBinding.inflate(inflater, parent, false)
                BannerSectionViewHolder.HeaderItemViewHolder(binding)
            }

            R.layout.participate_condition_text_item -> {
                val binding = ParticipateConditionTextItemBinding.inflate(inflater, parent, false)
                BannerSectionViewHolder.SimpleTextViewHolder(binding)
            }

            else -> throw IllegalArgumentException("Does not support $viewType")
        }
    }

    /**
     * Implemented by the host so that this adapter needs no reference to the screen.
     */
    interface ParticipationConditionCallback {
        fun onConditionLinkClicked(condition: NftGiveawayParticipateCondition)
        fun onConditionTextChanged(condition: NftGiveawayParticipateCondition, text: String)
    }
}
