/*
 * Calls topCollectionUseCase with a request built from the short label of the current collection
 * duration.
 */
package com.selrerio.android.view.nordaVo

import kotlinx.coroutines.CoroutineScope
import request.TopCollectionRequest

internal suspend fun NordaVoViewModel.getTopCollectionJob(coroutineScope: CoroutineScope) =
    topCollectionUseCase(TopCollectionRequest(collectionDurationState.value.getShortLabel()))
