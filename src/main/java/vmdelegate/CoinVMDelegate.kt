package vmdelegate

import app.ui.item.CoinItemUi
import app.ui.item.ListItem
import com.selrerio.model.Coin
import com.selrerio.model.CoinDetail

/**
 * Turns coins into the markets and coin detail rows; implemented by CoinVMDelegateImpl.
 */
interface CoinVMDelegate {
    fun toCoinItems(coins: List<Coin>): List<CoinItemUi>

    fun toStatisticsItemUI(detail: CoinDetail): List<ListItem>

    fun toHeaderItemUI(coin: Coin): List<ListItem>

    fun toCoinItem(coin: Coin): CoinItemUi
}
