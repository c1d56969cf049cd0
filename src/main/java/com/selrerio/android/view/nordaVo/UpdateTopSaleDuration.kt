package com.selrerio.android.view.nordaVo

import params.NftTopSaleParams

/**
 * Reloads top sales for the duration currently selected in saleDurationState.
 */
suspend fun NordaVoViewModel.updateTopSaleDuration() {
    getTopSales(NftTopSaleParams(saleDurationState.value.duration()))
}
