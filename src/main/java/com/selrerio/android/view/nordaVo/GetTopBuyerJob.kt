package com.selrerio.android.view.nordaVo

import kotlinx.coroutines.CoroutineScope
import request.TopBuyersRequest

//get nft top buyers
internal suspend fun NordaVoViewModel.getTopBuyerJob(scope: CoroutineScope) =
    topBuyersUseCase(
        TopBuyersRequest(
            traderDurationState.value.getShortLabel(),
            8
        )
    )
