/*
 * Emits top sales to the collector, after mapTopSales converts them, only when the result's value
 * is present and non-empty; otherwise it returns.
 */
package com.selrerio.android.view.nordaVo

import result.getValueOrNull
import com.selrerio.android.model.TopSaleItemUI
import result.Result2
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun NordaVoViewModel.collectTopSales(
    flowCollector: FlowCollector<List<TopSaleItemUI?>>, result: Result2<List<NftTopSale?>>,
) {
    result.getValueOrNull() ?: return
    if (result.getValueOrNull()!!.isEmpty()) return
    flowCollector.emit(mapTopSales(result.getValueOrNull()!!))

}
