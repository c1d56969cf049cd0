/*
 * Turns taps on an NFT project card into view-model actions: expanding or collapsing the card,
 * opening an image, favouriting, and opening the project's external links. Each link handler reads
 * the URL and the project name from the item and launches the matching open call in
 * viewModelScope. It then logs an "nft_upcoming_explore" event that names the project, the channel
 * and the link. Every handler reads fragment.viewModel when the click arrives rather than holding
 * its own reference, so it acts on whatever view model the fragment has at that moment.
 */
package talvovia.ui

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import analytics.ConfigHolder
import com.selrerio.android.view.talvoVia.TalvoViaAdapter
import com.selrerio.android.view.talvoVia.TalvoViaFragment
import kotlinx.coroutines.launch
import app.ui.item.FeedCardItem

class TalvoViaActionListener(val fragment: TalvoViaFragment) :
    TalvoViaAdapter.TalvoViaClickListener {
    override fun onProjectClick(item: FeedCardItem.NftProjectItem) {
        val viewModel = fragment.viewModel
        // This edits a new copy of the set and assigns it back at the end, so observers of
        // expandedIds get a new set and the stored one is never changed in place.
        val expandedIds = viewModel.expandedIds.value.toMutableSet()
        // Example: an expanded item with id 7 has 7 removed, which collapses it, and a collapsed
        // one has 7 added. The toggle follows item.isExpanded, not whether the id is already in
        // the set.
        if (item.isExpanded) {
            // remove if expanded
            expandedIds.remove(item.nftProject.id)
        } else {
            // add if collapsed
            expandedIds.add(item.nftProject.id)
        }
        viewModel.expandedIds.value = expandedIds
    }

    override fun onWebsiteClick(item: FeedCardItem.NftProjectItem) {
        val viewModel = fragment.viewModel
        val value = item.nftProject.websiteUrl
        val projectName = item.nftProject.name
        // The open call runs asynchronously, so the event below is logged without waiting for it
        // to finish. A null config skips only the logging.
        viewModel.viewModelScope.launch { viewModel.openWebsite(value) }
        ConfigHolder.config?.logEvent(
            "nft_upcoming_explore",
            Bundle().apply {
                putString("project_name", projectName)
                // project_channel is the only logged field that is fixed per handler, and it tells
                // the link events apart.
                putString("project_channel", "nftWebsite")
                putString("project_link", value)
            }
        )
    }

    override fun onImageSelected(item: String) {
        val viewModel = fragment.viewModel
        // The selected image value is passed straight to the full-screen viewer, with no analytics
        // event.
        viewModel.viewModelScope.launch { viewModel.openFullScreenImage(item) }
    }

    override fun onFavouriteClick(item: FeedCardItem.NftProjectItem) {
        val viewModel = fragment.viewModel
        // Favouriting hands the whole item to onClickItem and, unlike the link handlers, logs
        // nothing.
        viewModel.viewModelScope.launch { viewModel.onClickItem(item) }
    }

    override fun onTwitterClick(item: FeedCardItem.NftProjectItem) {
        val viewModel = fragment.viewModel
        val value = item.nftProject.twitterUrl
        val projectName = item.nftProject.name
        viewModel.viewModelScope.launch { viewModel.openTwitter(value) }
        ConfigHolder.config?.logEvent(
            "nft_upcoming_explore",
            Bundle().apply {
                putString("project_name", projectName)
                putString("project_channel", "nftTwitter")
                putString("project_link", value)
            }
        )
    }

    override fun onDiscordClick(item: FeedCardItem.NftProjectItem) {
        val viewModel = fragment.viewModel
        val value = item.nftProject.discordUrl
        val projectName = item.nftProject.name
        viewModel.viewModelScope.launch { viewModel.openDiscord(value) }
        ConfigHolder.config?.logEvent(
            "nft_upcoming_explore",
            Bundle().apply {
                putString("project_name", projectName)
                putString("project_channel", "nftDiscord")
                putString("project_link", value)
            }
        )
    }

    override fun onOpenSeaClick(item: FeedCardItem.NftProjectItem) {
        val viewModel = fragment.viewModel
        val value = item.nftProject.openseaUrl
        val projectName = item.nftProject.name
        viewModel.viewModelScope.launch { viewModel.openOpensea(value) }
        ConfigHolder.config?.logEvent(
            "nft_upcoming_explore",
            Bundle().apply {
                putString("project_name", projectName)
                putString("project_channel", "nftOpenSea")
                putString("project_link", value)
            }
        )
    }

    override fun onInstagramClick(item: FeedCardItem.NftProjectItem) {
        val viewModel = fragment.viewModel
        val value = item.nftProject.instagramUrl
        val projectName = item.nftProject.name
        viewModel.viewModelScope.launch { viewModel.openInstagram(value) }
        ConfigHolder.config?.logEvent(
            "nft_upcoming_explore",
            Bundle().apply {
                putString("project_name", projectName)
                putString("project_channel", "nftInstagram")
                putString("project_link", value)
            }
        )
    }
}
