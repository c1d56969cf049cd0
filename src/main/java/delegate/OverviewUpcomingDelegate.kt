package delegate

import app.ui.item.FeedCardItem
import com.selrerio.model.NftProject

/**
 * Upcoming NFT projects as cards.
 */
interface OverviewUpcomingDelegate {
    suspend fun transformUpcomingItems(list: List<NftProject>?): List<FeedCardItem.NftProjectItem>
}
