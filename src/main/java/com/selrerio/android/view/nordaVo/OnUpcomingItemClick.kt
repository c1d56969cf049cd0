/*
 * Handles an upcoming project click in a fixed order: it emits a review request, waits 300 ms,
 * emits the project id on elapsedMillis, then picks a link and logs it.
 */
package com.selrerio.android.view.nordaVo

import android.os.Bundle
import analytics.ConfigHolder
import app.component.GlobalEvents
import app.ui.item.FeedCardItem
import kotlinx.coroutines.delay

internal suspend fun NordaVoViewModel.openUpcomingProject(state: FeedCardItem.NftProjectItem) {
    val item = state.nftProject
    GlobalEvents.reviewRequests.emit(Unit)
    delay(300)
    GlobalEvents.elapsedMillis.emit(item.id)
    // The first non-empty link wins among website, Twitter and Discord, so an empty website with a
    // set Twitter URL gives the Twitter URL. If all three are empty, detailUrl is used even when
    // it is empty too.
    val webLink: String = when {
        item.websiteUrl.isNotEmpty() -> {
            item.websiteUrl
        }

        item.twitterUrl.isNotEmpty() -> {
            item.twitterUrl
        }

        item.discordUrl.isNotEmpty() -> {
            item.discordUrl
        }

        else -> {
            item.detailUrl
        }
    }

    // With no config held, nothing is logged. The chosen link is only logged, never opened here.
    ConfigHolder.config?.let { config ->
        Bundle()
            .apply {
                putString("project_name", state.nftProject.name)
                putString("project_link", webLink)
                config.logEvent("nft_upcoming_project_select", this)
            }
    }

}
