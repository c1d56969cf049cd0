package com.selrerio.android.view.adapter

// Forwards a click on the holder's item to the holder's listener.
internal class HolderClickHandler(private val holder: TagItemAdapter.ViewHolder) : (Int) -> Unit {
    /**
     * The click position is ignored; the holder's current item is sent instead.
     */
    override fun invoke(p1: Int) {
        // With no listener this is a no-op.
        holder.listener?.onItemClick(holder.item)
    }
}
