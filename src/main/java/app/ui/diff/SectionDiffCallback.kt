/*
 * Diffs home-screen sections: full equality decides identity, and areContentsTheSame branches on
 * the old section's subtype. Sections without child lists, such as loading and timer states, match
 * on type alone. List-bearing sections also pass their children through a per-section comparer
 * held in a field.
 */
package app.ui.diff

import androidx.recyclerview.widget.DiffUtil
import app.adapter.DiffCallback
import app.ui.item.HomeListState
import app.ui.item.HomeListState.CountdownTimeState
import app.ui.item.HomeListState.DiscoverListState
import app.ui.item.HomeListState.LoadingState
import app.ui.item.HomeListState.ProgressTimeState
import app.ui.item.HomeListState.TimeState
import app.ui.item.HomeListState.TopCollectionState
import app.ui.item.HomeListState.TopSaleListState
import app.ui.item.HomeListState.UpcomingListState

class SectionDiffCallback : DiffUtil.ItemCallback<HomeListState>() {

    override fun areItemsTheSame(oldItem: HomeListState, newItem: HomeListState): Boolean {
        return oldItem == newItem
    }

    /**
     * Each comparer is built once per callback instance and reused for every comparison. The
     * constructor argument selects the item mode; for example, kind 1 makes ChildListDiffCallback
     * cast to UpcomingListState.
     */
    private val listItemDiff = ChildListDiffCallback<UpcomingListState>(1)
    private val gridItemDiff = DiffCallback<TopSaleListState>(2)
    private val bannerDiff = ItemDiffCallback<DiscoverListState>(0)
    private val summaryDiff = TopCollectionDiffCallback<TopCollectionState>(1)

    override fun areContentsTheSame(oldItem: HomeListState, newItem: HomeListState): Boolean {
        // The when has no else branch, so a new HomeListState subtype must get a branch here
        // before this compiles. A newItem of a different subtype always yields false.
        return when (oldItem) {
            is LoadingState -> {
                newItem is LoadingState
            }

            is TimeState -> {
                newItem is TimeState
            }

            is TopSaleListState -> {
                newItem is TopSaleListState && gridItemDiff.areItemListsEqual(oldItem, newItem)
            }

            is ProgressTimeState -> {
                (newItem is ProgressTimeState)
            }

            is DiscoverListState -> {
                newItem is DiscoverListState && bannerDiff.areItemsEqual(oldItem, newItem)
            }

            is CountdownTimeState -> {
                newItem is CountdownTimeState
            }

            is TopCollectionState -> {
                newItem is TopCollectionState && summaryDiff.areCollectionsEqual(oldItem, newItem)
            }


            is UpcomingListState ->
                newItem is UpcomingListState && listItemDiff.sameChildItems(oldItem, newItem)

        }
    }


}
