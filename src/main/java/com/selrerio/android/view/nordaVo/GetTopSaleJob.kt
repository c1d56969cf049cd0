/*
 * Fetches top sales by passing the current sale duration's short label to topSaleUseCase and
 * returning its result.
 */
package com.selrerio.android.view.nordaVo

import kotlinx.coroutines.CoroutineScope
import request.TopSaleRequest

internal suspend fun NordaVoViewModel.getTopSaleJob(coroutineScope: CoroutineScope) =
    topSaleUseCase(
        TopSaleRequest(
            saleDurationState.value.getShortLabel(),
        )
    )
