/*
 * Calls the top buyers repository and then the top sellers repository, each with the current
 * trader duration's short label and 8.
 */
package com.selrerio.android.view.nordaVo

import params.NftTopBuyersParams
import params.NftTopSellersParams

suspend fun NordaVoViewModel.loadDiscover() {
    topBuyersRepository(NftTopBuyersParams(traderDurationState.value.getShortLabel(), 8))

    topSellersRepository(NftTopSellersParams(traderDurationState.value.getShortLabel(), 8))
}
