/*
 * Shows a list of strings as tag rows. Each new holder gets the adapter's listener, and binding a
 * position stores its string in the holder and writes it into the row's layout binding.
 */
package com.selrerio.android.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.adapter.DiffCallback
import app.adapter.ViewClickListener

import databinding.TagItemBinding

class TagItemAdapter(
    private val listener: TagClickListener?
) : ListAdapter<String, TagItemAdapter.ViewHolder>(DiffCallback(0)) {

    class ViewHolder(
        val binding: TagItemBinding,
        val listener: ItemClickListener?
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Set only in onBindViewHolder, so reading it before the holder's first bind throws.
         */
        lateinit var item: String

        init {
            binding.root.setOnClickListener(ViewClickListener(this))
        }

        interface ItemClickListener {
            fun onItemClick(tag: String?)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        getItem(position).let {
            holder.item = it
            holder.binding.setText(it)
            // Applies the text right away rather than on the next frame, so a reused row does not
            // keep its old string.
            holder.binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = TagItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, listener)
    }

    /**
     * Extends the holder's interface so the adapter's listener can be passed straight to each
     * ViewHolder.
     */
    interface TagClickListener : ViewHolder.ItemClickListener
}
