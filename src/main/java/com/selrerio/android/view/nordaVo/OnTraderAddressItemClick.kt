package com.selrerio.android.view.nordaVo

import com.selrerio.android.model.TopTraderItemUI

internal suspend fun NordaVoViewModel.openTraderAddress(item: TopTraderItemUI) {
    // Trader clicks open the trader's OpenSea page.
    messageChannel.emit(item.trader.openSeaUrl)
}
