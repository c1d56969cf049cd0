/*
 * Shows a vertical list where each row is a list of strings drawn as wrapping tags. Each row's
 * holder owns its own TagItemAdapter inside a flexbox layout, and binding a row only submits that
 * row's strings to it. Tag clicks from every row go to the one shared listener passed in.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RcvDataBindingBase
import app.decoration.EdgeSpacingItemDecoration
import app.resources.spaceBetweenVertical
import com.selrerio.android.R
import com.selrerio.android.view.adapter.TagItemAdapter
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager

class HozListAdapter(
    val listener: HozItemListener
) : ListAdapter<List<String>, RecyclerView.ViewHolder>(DiffCallback(0)) {

    interface HozItemListener : TagItemAdapter.TagClickListener

    /**
     * The item at each position is the whole tag list for that row; reused holders keep their
     * nested adapter, so binding replaces its list rather than building a new adapter.
     */
    override fun onBindViewHolder(view: RecyclerView.ViewHolder, position: Int) {
        (view as HozViewHolder).adapter.submitList(getItem(position))
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = RcvDataBindingBase.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.setExpanded(false)
        return HozViewHolder(binding, listener)
    }

    /**
     * Every position returns the same layout id, so all rows share one view type and any holder
     * can be recycled for any row.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.hoz_list
    }


    class HozViewHolder(binding: RcvDataBindingBase, val listener: HozItemListener) :
        RecyclerView.ViewHolder(binding.root) {
        var adapter = TagItemAdapter(listener)

        init {
            binding.recyclerView.apply {
                adapter = this@HozViewHolder.adapter
                // With ROW direction, FlexboxLayoutManager lays tags left to right and wraps them
                // onto new lines as the width runs out.
                layoutManager = FlexboxLayoutManager(this.context).apply {
                    flexDirection = FlexDirection.ROW
                }

                // The spacing comes from spaceBetweenVertical, truncated to whole pixels by toInt.
                addItemDecoration(EdgeSpacingItemDecoration(0, this.context.spaceBetweenVertical.toInt()))
            }
        }
    }
}
