/*
 * Models the rows of a feed list as three variants: date headers, project cards and ads. Each
 * variant gets its Identifiable uuid from its own data.
 */
package app.ui.item

import com.google.android.gms.ads.admanager.AdManagerAdView as AdData
import app.ui.diff.Displayable
import app.ui.diff.Identifiable
import com.selrerio.model.NftProject

sealed class FeedCardItem : Identifiable, Displayable {

    data class DateItem(val timeLine: String) : FeedCardItem() {
        override val uuid: String
            get() = timeLine
    }

    data class NftProjectItem(
        val nftProject: NftProject,
        val numberOfTokenFormat: String,
        val publicSaleFormat: String,
        val isExpanded: Boolean,
    ) : FeedCardItem() {
        override val uuid: String
            get() = nftProject.uuid
    }

    /**
     * An ad row's key is the ad object's hash code as text, so a date header keyed on the same
     * text could share its uuid.
     */
    data class AdItem(val ad: AdData) : FeedCardItem() {
        override val uuid: String
            get() = ad.hashCode().toString()
    }
}
