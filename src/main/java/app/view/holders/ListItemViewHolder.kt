/*
 * Groups the holders for a mixed list screen under one sealed parent. Three of them host a nested
 * horizontal RecyclerView and build their child adapter at construction, so the adapter exists for
 * the holder's whole life. The parent adapter only has to submit data to that exposed adapter. The
 * other holders wrap a binding, and several cast its root to a concrete layout type, which throws
 * if the inflated layout differs.
 */
package app.view.holders

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.EmptyResultItemBinding
import app.databinding.FullWidthAdBinding
import app.databinding.NestedHostBinding
import app.databinding.RetryBannerBinding
import app.databinding.ScrollableListBinding
import app.databinding.CardBinding
import app.decoration.EdgeSpacingItemDecoration
import app.nordavo.NftDiscoverAdapter
import app.nordavo.NftListAdapter
import app.nordavo.OverviewAdapter
import app.resources.resolveSpacing
import app.util.setSelectableForeground
import com.selrerio.android.widget.NestedScrollableHost
import com.bumptech.glide.RequestManager

sealed class ListItemViewHolder(
    view: View,
) : RecyclerView.ViewHolder(view) {

    class RecyclerTabViewHolder(
        binding: NestedHostBinding,
        requestManager: RequestManager,
        callback: OverviewAdapter.OverviewListener,
    ) : ListItemViewHolder(binding.root) {
        /**
         * Created once per holder and reused across rebinds, so new data goes to this instance
         * instead of a new adapter.
         */
        val adapter = NftDiscoverAdapter(requestManager, callback)

        init {
            with(binding.recycler) {
                // The qualified this is needed because inside with, a bare adapter would resolve
                // to the RecyclerView's own property.
                adapter = this@RecyclerTabViewHolder.adapter
                layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
                // The spacing resolved from the context is truncated to whole pixels by toInt.
                addItemDecoration(EdgeSpacingItemDecoration(context.resolveSpacing().toInt()))
                // With no animator and a fixed size, changes to the nested list redraw without
                // item animations or a full relayout of the list.
                setItemAnimator(null)
                setHasFixedSize(true)
            }
        }
    }

    class HorizontalListViewHolder(
        val binding: NestedHostBinding,
        requestManager: RequestManager,
        callback: OverviewAdapter.OverviewListener,
    ) : ListItemViewHolder(binding.root) {
        /**
         * Same adapter type as the nested holder below, but built with 0 as its third argument
         * where that one passes 1.
         */
        val adapter = NftListAdapter(requestManager, callback, 0)

        init {
            with(binding.recycler) {
                adapter = this@HorizontalListViewHolder.adapter
                layoutManager =
                    LinearLayoutManager(
                        itemView.context,
                        RecyclerView.HORIZONTAL,
                        false
                    )
                addItemDecoration(EdgeSpacingItemDecoration(context.resolveSpacing().toInt()))
            }
        }

        companion object {
            const val VIEW_TYPE = 0
        }
    }

    class NestedHorizontalViewHolder(
        val binding: ScrollableListBinding,
        requestManager: RequestManager,
        callback: OverviewAdapter.OverviewListener,
    ) : ListItemViewHolder(binding.root as NestedScrollableHost) {
        val adapter = NftListAdapter(requestManager, callback, 1)

        init {
            // Casts the content view so that the RecyclerView setup below can run on it.
            with(binding.content as RecyclerView) {
                adapter = this@NestedHorizontalViewHolder.adapter
                layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
                addItemDecoration(EdgeSpacingItemDecoration(context.resolveSpacing().toInt()))
            }
        }

        companion object {
            const val VIEW_TYPE = 0
        }
    }

    class TextItemViewHolder(
        val binding: ScrollableListBinding
    ) : ListItemViewHolder(binding.root as LinearLayout)

    class HeaderViewHolder(
        val binding: RetryBannerBinding
    ) : ListItemViewHolder(binding.root as LinearLayout)

    class PlaceholderViewHolder(
        val binding: EmptyResultItemBinding
    ) : ListItemViewHolder(binding.root as LinearLayout)

    class EmptyItemViewHolder(view: FullWidthAdBinding) :
        ListItemViewHolder(view.root as LinearLayout)

    class BannerViewHolder(
        val binding: CardBinding,
        val requestManager: RequestManager
    ) : ListItemViewHolder(binding.root) {

        init {
            // Gives the whole card a selectable foreground for touch feedback.
            setSelectableForeground(binding.root)
        }
    }

}
