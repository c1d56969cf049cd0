package base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.item.GiveawayItemUi
import com.selrerio.android.R

/**
 * The giveaway terms: one row per numbered paragraph ("1." and its text).
 */
class ItemAdapter : ListAdapter<GiveawayItemUi, ItemAdapter.ViewHolder>(DiffCallback) {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val number: TextView = view.findViewById(R.id.number)
        val text: TextView = view.findViewById(R.id.text)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.giveaway_term_item, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.number.text = item.number
        holder.text.text = item.text
    }

    private object DiffCallback : DiffUtil.ItemCallback<GiveawayItemUi>() {
        override fun areItemsTheSame(oldItem: GiveawayItemUi, newItem: GiveawayItemUi) = oldItem.uuid == newItem.uuid

        override fun areContentsTheSame(oldItem: GiveawayItemUi, newItem: GiveawayItemUi) = oldItem == newItem
    }
}
