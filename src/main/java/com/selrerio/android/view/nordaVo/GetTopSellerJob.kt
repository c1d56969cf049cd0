/*
 * Fetches top sellers for the current trader duration's short label, passing 8.
 */
package com.selrerio.android.view.nordaVo

import params.BubbleListBinding

internal suspend fun NordaVoViewModel.getTopSellerJob() =
    topSellersUseCase(BubbleListBinding(traderDurationState.value.getShortLabel(), 8))
