/*
 * A ListAdapter that turns each EmailSuffixItemUi into a Chip inflated from tag_item and sets the
 * chip's text to the item's suffix. A click listener built from the adapter and the holder is
 * attached once per holder at creation. Binding only changes the text, so a recycled chip keeps
 * its listener.
 */
package app.emailsuffix

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.adapter.MixedClickListener
import app.ui.diff.ItemDiffCallback
import app.ui.item.EmailSuffixItemUi
import com.google.android.material.chip.Chip
import com.selrerio.android.R

/** Email suffixes (e.g. "@gmail.com") as chips; a tap hands the suffix to [callback]. */
class EmailSuffixAdapter(val callback: Callback) :
    ListAdapter<EmailSuffixItemUi, EmailSuffixAdapter.SuffixViewHolder>(ItemDiffCallback(1)) {

    interface Callback {
        fun onSuffixClick(suffix: String)
    }

    class SuffixViewHolder(val chip: Chip) : RecyclerView.ViewHolder(chip)

    /**
     * Widened from protected to public so that code outside the adapter can read an item by
     * position.
     */
    public override fun getItem(position: Int): EmailSuffixItemUi = super.getItem(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SuffixViewHolder {
        /**
         * The cast requires the root of tag_item to be a Chip.
         */
        val chip = LayoutInflater.from(parent.context).inflate(R.layout.tag_item, parent, false) as Chip
        val holder = SuffixViewHolder(chip)
        chip.setOnClickListener(MixedClickListener(this, holder))
        return holder
    }

    override fun onBindViewHolder(holder: SuffixViewHolder, position: Int) {
        holder.chip.text = getItem(position).suffix
    }
}
