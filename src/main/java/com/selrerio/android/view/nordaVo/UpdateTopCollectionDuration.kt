package com.selrerio.android.view.nordaVo

import params.NftTopCollectionParams

/**
 * Reloads top collections for the duration currently selected in collectionDurationState.
 */
suspend fun NordaVoViewModel.updateTopCollectionDuration() {
    getTopCollections(NftTopCollectionParams(collectionDurationState.value.duration()))
}
