package delegate

import app.ui.item.CoinItemUi
import app.ui.item.ListItem
import com.selrerio.model.Coin
import com.selrerio.model.CoinDetail

/**
 * Coins as list rows: market rows, the summary header and the statistics.
 */
interface CoinVMDelegate {
    fun toCoinItems(coins: List<Coin>): List<CoinItemUi>

    fun toStatisticsItemUI(detail: CoinDetail): List<ListItem>

    fun toHeaderItemUI(coin: Coin): List<ListItem>

    fun toCoinItem(coin: Coin): CoinItemUi
}
