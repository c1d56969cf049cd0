/*
 * Shows a list of GiveawayItemUi in a RecyclerView. ListAdapter diffs each submitted list with
 * ItemDiffCallback; onCreateViewHolder inflates giveaway_term_item, and onBindViewHolder copies
 * the item's number and text into the holder's two TextViews.
 */
package base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.diff.ItemDiffCallback
import app.ui.item.GiveawayItemUi
import com.selrerio.android.R

/**
 * The giveaway terms: one row per numbered paragraph ("1." and its text).
 */
class ItemAdapter : ListAdapter<GiveawayItemUi, ItemAdapter.ViewHolder>(ItemDiffCallback(1)) {

    /**
     * Looks up both TextViews once per inflated row, so rebinding a recycled row does no
     * findViewById.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val number: TextView = view.findViewById(R.id.number)
        val text: TextView = view.findViewById(R.id.text)
    }

    /**
     * The parent only supplies layout params; RecyclerView attaches the row itself, so
     * attachToParent stays false.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.giveaway_term_item, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.number.text = item.number
        holder.text.text = item.text
    }
}
