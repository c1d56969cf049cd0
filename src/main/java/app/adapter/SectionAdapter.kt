/*
 * Shows a list of strings as section text rows. Each string is bound into one NftCountViewHolder
 * through bindText, and every position uses the same view type.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SectionTextBinding
import app.view.holders.NftCountViewHolder
import com.selrerio.android.R

class SectionAdapter : ListAdapter<String, RecyclerView.ViewHolder>(DiffCallback(0)) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as NftCountViewHolder).bindText(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return NftCountViewHolder(
            SectionTextBinding.inflateSection(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )
    }


    /**
     * Returns the section layout id for every position, so any holder can be reused for any row.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.section
    }


}
