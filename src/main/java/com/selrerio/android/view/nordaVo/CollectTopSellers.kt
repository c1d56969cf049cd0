/*
 * Drops a null or empty seller result; otherwise it maps the list with mapTopTraders, the same
 * mapper the buyer path uses, and emits it to the collector.
 */
package com.selrerio.android.view.nordaVo

import result.getValueOrNull
import com.selrerio.android.model.TopTraderItemUI
import result.Result2
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun NordaVoViewModel.collectTopSellers(
    flowCollector: FlowCollector<List<TopTraderItemUI?>>, result: Result2<List<NftTopTrader?>>,
) {
    result.getValueOrNull() ?: return
    if (result.getValueOrNull()!!.isEmpty()) return
    flowCollector.emit(mapTopTraders(result.getValueOrNull()!!))

}
