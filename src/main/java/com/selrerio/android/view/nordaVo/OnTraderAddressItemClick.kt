package com.selrerio.android.view.nordaVo

import com.selrerio.android.model.TopTraderItemUI

internal suspend fun NordaVoViewModel.openTraderAddress(item: TopTraderItemUI) {
    // Trader clicks never navigate; they only emit the wallet address.
    messageChannel.emit(item.trader.address)
}
