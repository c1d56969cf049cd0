/*
 * Returns copies of each top collection, with isFollowed true only when the collection's id
 * appears in the followed id list.
 */
package com.selrerio.android.view.nordaVo

import app.ui.item.HomeListState

internal fun combineTopCollections(
    topCollections: List<HomeListState.TopCollectionState>,
    followedCollections: List<String>,
) = topCollections.map { topCollectionState ->
    topCollectionState.copy(
        isFollowed = followedCollections.contains(topCollectionState.collection.id)
    )
}
