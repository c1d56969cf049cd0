/*
 * Describes home screen states: a loading marker, three states that carry a time duration, lists
 * of discover, top sale and upcoming rows, and a top-collection row with figures held as text.
 */
package app.ui.item

import com.selrerio.android.model.DiscoverItemUI
import com.selrerio.android.model.TopSaleItemUI
import com.selrerio.android.widget.SelectableTimeDuration
import com.selrerio.model.NftCollection

sealed class HomeListState {


    object LoadingState : HomeListState()

    /**
     * These three time states are plain classes, so equals compares identity, not currentTime.
     */
    class ProgressTimeState(val currentTime: SelectableTimeDuration) : HomeListState()

    class CountdownTimeState(val currentTime: SelectableTimeDuration) : HomeListState()

    class TimeState(val currentTime: SelectableTimeDuration) : HomeListState()

    data class DiscoverListState(
        val discoverItemUIs: List<DiscoverItemUI>
    ) : HomeListState()

    data class TopSaleListState(
        val topSaleItemUIs: List<TopSaleItemUI>
    ) : HomeListState()

    data class UpcomingListState(
        val upcomingProjectItemUIs: List<FeedCardItem>
    ) : HomeListState()


    /**
     * expand is a var and can change after construction, while the other fields stay fixed;
     * isFollowed defaults to false.
     */
    data class TopCollectionState(
        val collection: NftCollection,
        val rank: String,
        val ethVolume: String,
        val oneDayChange: String,
        val floorPrice: String,
        val numOfOwners: String,
        val totalSupply: String,
        var expand: Boolean,
        val isFollowed: Boolean = false,
    ) : HomeListState()

}
