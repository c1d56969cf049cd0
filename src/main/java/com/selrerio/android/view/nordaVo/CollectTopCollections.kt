/*
 * Maps a non-empty top-collection result with mapCollections and emits it to the collector; a null
 * value or an empty list emits nothing.
 */
package com.selrerio.android.view.nordaVo

import app.ui.item.HomeListState
import result.getValueOrNull
import result.Result2
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun NordaVoViewModel.collectTopCollections(
    flowCollector: FlowCollector<List<HomeListState.TopCollectionState>>,
    it: Result2<List<NftTopCollection?>>,
) {
    it.getValueOrNull() ?: return
    if (it.getValueOrNull()!!.isEmpty()) return
    flowCollector.emit(mapCollections(it.getValueOrNull()!!))
}
