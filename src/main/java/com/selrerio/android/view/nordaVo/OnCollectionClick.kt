/*
 * Opens a top collection: with a detail page it emits in-app navigation by slug, otherwise it
 * sends the external URL to messageChannel.
 */
package com.selrerio.android.view.nordaVo

import com.selrerio.android.util.NftCollectionNav
import app.ui.item.HomeListState

internal suspend fun NordaVoViewModel.openCollection(state: HomeListState.TopCollectionState) {
    if (state.collection.hasDetailPage) {
        collectionNavChannel.emit(NftCollectionNav(slug = state.collection.slug))
    } else {
        messageChannel.emit(state.collection.externalUrl)
    }
}
