/*
 * Bundles a coin with its already formatted market cap, price, percentage change and symbol
 * strings for one row. The row's uuid comes straight from the coin's uuid.
 */
package app.ui.item

import app.ui.diff.Displayable
import app.ui.diff.Identifiable
import com.selrerio.model.Coin

data class CoinItemUi(
    val coin: Coin,
    val marketCapFormat: String,
    val currentPriceFormat: String,
    val percentageChangeFormat: PercentageChangeFormat,
    val symbolFormat: String
) : Identifiable, Displayable {

    override val uuid: String
        get() = coin.uuid

    override fun toString(): String =
        "CoinItemUI(coin=$coin, marketCapFormat=$marketCapFormat, currentPriceFormat=$currentPriceFormat, " +
            "percentageChangeFormat=$percentageChangeFormat, symbolFormat=$symbolFormat)"

    /**
     * Pairs the change text with a nullable Coin.SortType value, and keeps the two together as one
     * field of the row.
     */
    data class PercentageChangeFormat(
        val text: String,
        val percentageChange: Coin.SortType?
    )
}
