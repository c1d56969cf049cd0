package com.selrerio.android.view.nordaVo

import params.NftTopBuyersParams
import params.NftTopSellersParams

/**
 * Reloads top buyers and sellers for the current trader duration, each capped at eight entries.
 */
suspend fun NordaVoViewModel.updateDiscoverDuration() {
    getTopBuyers(NftTopBuyersParams(traderDurationState.value.duration(), 8))

    getTopSellers(NftTopSellersParams(traderDurationState.value.duration(), 8))
}
