/*
 * Calls the top sale repository with the current sale duration's short label.
 */
package com.selrerio.android.view.nordaVo

import params.NftTopSaleParams

suspend fun NordaVoViewModel.loadTopSales() {
    topSaleRepository(NftTopSaleParams(saleDurationState.value.getShortLabel()))
}
