/*
 * Converts a nullable list of NFT projects into collapsed feed card items on the injected
 * dispatcher. Each project's token count is formatted compactly with NumberFormatter, and its
 * public sale date is formatted by the DateFormatter. A null list yields an empty list.
 */
package com.selrerio.android.view.delegate

import javax.inject.Inject
import app.common.DateFormatter
import app.common.NumberFormatter
import delegate.OverviewUpcomingDelegate
import app.ui.item.FeedCardItem
import com.selrerio.model.NftProject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class NordaVoUpcomingVMDelegateImpl @Inject constructor(
    private val dispatcher: CoroutineDispatcher,
    private val formatter: DateFormatter,
) : OverviewUpcomingDelegate {
    /**
     * Switches to the injected dispatcher for the whole transformation, then returns the result in
     * the caller's context.
     */
    override suspend fun transformUpcomingItems(
        list: List<NftProject>?,
    ): List<FeedCardItem.NftProjectItem> = withContext(dispatcher) {
        val items = ArrayList<FeedCardItem.NftProjectItem>()
        // A null input skips the loop, and the output keeps the input's order, one item per
        // project.
        list?.forEach { nftProject ->
            items.add(
                FeedCardItem.NftProjectItem(
                    nftProject = nftProject,
                    numberOfTokenFormat = NumberFormatter.formatCompactNumber(nftProject.numberOfToken),
                    publicSaleFormat = formatter.formatDateTime(nftProject.publicSaleDate),
                    isExpanded = false
                )
            )
        }
        items
    }
}
