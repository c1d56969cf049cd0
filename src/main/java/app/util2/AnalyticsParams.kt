package app.util2

import android.os.Bundle
import androidx.core.os.bundleOf

/**
 * The parameters of a tab-selection event, given as the NFT tab's page listener passes them: the
 * sub tab and tab (each value before its name), then the same two under their snake-case names.
 */
object AnalyticsParams {
    fun build(
        subTab: String, subTabKey: String, tab: String, tabKey: String,
        subTabNameKey: String, subTabName: String, tabNameKey: String, tabName: String,
    ): Bundle = bundleOf(subTabKey to subTab, tabKey to tab, subTabNameKey to subTabName, tabNameKey to tabName)
}
