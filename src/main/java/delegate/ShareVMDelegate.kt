package delegate

import com.selrerio.android.model.Share
import com.selrerio.app_base.model.FeedItemUI
import com.selrerio.app_base.model.MiteVelItemUI

/**
 * Sends share requests for an article, a live news item or any other shareable.
 */
interface ShareVMDelegate {
    fun onShareClick(item: FeedItemUI.ListItem?)

    fun onShareClick(item: MiteVelItemUI.MiteVelItem, tabName: String)

    fun onShareClick(share: Share)
}
