/*
 * Calls the top collection repository with the current collection duration's short label.
 */
package com.selrerio.android.view.nordaVo

import params.NftTopCollectionParams

suspend fun NordaVoViewModel.loadTopCollections() {
    topCollectionRepository(NftTopCollectionParams(collectionDurationState.value.getShortLabel()))
}
