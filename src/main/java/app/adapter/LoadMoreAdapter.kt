/*
 * Provides a footer list that holds zero or one row showing the paging load state. The row shows a
 * spinner while loading, an error message with a retry button on error, or a load-more button when
 * results are incomplete and loading more is enabled. Callers push states through setLoadState,
 * which compares whether the row is visible before and after and sends the matching insert, remove
 * or change notice. Binding then shows or hides the row's child views for the current state.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.common.LoadState
import app.databinding.CardItemBinding
import app.event.LoadMoreEvent
import logging.LogHelper
import androidx.viewbinding.ViewBindings
import app.view.holders.ListRowHolder
import com.selrerio.android.R

class LoadMoreAdapter(
    val loadMoreEvent: LoadMoreEvent,
    val loadMoreEnabled: Boolean = false,
    val listener: LoadMoreListener? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField
    var loadState: LoadState = LoadState.Loading(true)

    interface LoadMoreListener {
        fun onLoadMore()
    }


    /**
     * Decides whether the single row exists: Finished.Incomplete counts only when loadMoreEnabled
     * is set, and any state other than Loading, Error or Incomplete gives no row.
     */
    fun hasVisibleItem(loadState: LoadState) = loadState is LoadState.Loading
            || loadState is LoadState.Error
            || loadMoreEnabled && loadState is LoadState.Finished.Incomplete


    fun setLoadState(loadState: LoadState) {
        // An equal state returns early, so repeated identical updates send no notifications.
        if (this.loadState != loadState) {
            LogHelper.debug("old load state ${this.loadState} new load state ${loadState}")
            val hadItem = hasVisibleItem(this.loadState) //before set load state
            val hasItem = hasVisibleItem(loadState) //after set load state
            // Example: with loadMoreEnabled false, going from Loading to Finished.Incomplete gives
            // hadItem true and hasItem false, so row 0 is removed; going from Loading to Error
            // keeps the row and only rebinds it. Only position 0 is ever notified, because the
            // adapter holds at most one row.
            if (hadItem && !hasItem) {
                notifyItemRemoved(0)
            } else if (hasItem && !hadItem) {
                notifyItemInserted(0)
            } else if (hadItem && hasItem) {
                notifyItemChanged(0)
            }
            this.loadState = loadState
        }
    }


    override fun getItemCount(): Int = if (hasVisibleItem(loadState)) 1 else 0


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = (holder as ListRowHolder)
        // The field is copied into a local so that every check in this bind reads the same value.
        val loadState = loadState
        val isItemError = loadState is LoadState.Error
        view.binding.apply {
            // The error text is set only for Error; in other states the old text stays, but
            // errorTv is hidden below.
            if (isItemError) {
                errorTv.text = (loadState as LoadState.Error).error.toString()
            }
            loadMoreBtn.visibility = if (loadState is LoadState.Finished.Incomplete) View.VISIBLE else View.GONE
            progressBar.visibility = if (loadState is LoadState.Loading) View.VISIBLE else View.GONE
            retryBtn.visibility = if (isItemError) View.VISIBLE else View.GONE
            errorTv.visibility = if (isItemError) View.VISIBLE else View.GONE
        }

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.load_more_item, parent, false
        )
        // Look up each required child view; missingId holds the id that was not found
        var missingId = R.id.errorTv
        val errorTv = ViewBindings.findChildViewById<View>(view, R.id.errorTv) as TextView?
        if (errorTv != null) {
            missingId = R.id.loadMoreBtn
            val loadMoreBtn = ViewBindings.findChildViewById<View>(view, R.id.loadMoreBtn) as TextView?
            if (loadMoreBtn != null) {
                missingId = R.id.progressBar
                val progressBar = ViewBindings.findChildViewById<View>(view, R.id.progressBar) as ProgressBar?
                if (progressBar != null) {
                    missingId = R.id.retryBtn
                    val retryBtn = ViewBindings.findChildViewById<View>(view, R.id.retryBtn) as Button?
                    if (retryBtn != null) {
                        // The root is cast to LinearLayout, so the root of the load_more_item
                        // layout must be one.
                        val binding = CardItemBinding(view as LinearLayout, errorTv, loadMoreBtn, progressBar, retryBtn)
                        // Under a staggered grid, the row is marked full span so it stretches
                        // across all columns; under other layout managers the safe cast gives null
                        // and this step is skipped.
                        val viewHolder = ListRowHolder(binding)

                        (viewHolder.itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.isFullSpan = true
                        viewHolder.binding.retryBtn.setOnClickListener(ItemClickListener(viewHolder, this))

                        // The load-more button gets a click handler only when loading more is
                        // enabled, which matches hasVisibleItem showing Incomplete rows only in
                        // that case.
                        if (loadMoreEnabled) {
                            viewHolder.binding.loadMoreBtn.setOnClickListener(AdapterClickListener(viewHolder, this))
                        }
                        return viewHolder
                    }
                }
            }
        }
        // Reached when any lookup fails; missingId holds the first absent child in lookup order,
        // and the exception reports its resource name.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }


    /**
     * Uses one constant view type, so every row is treated the same whatever its position.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.load_state_item
    }

}
