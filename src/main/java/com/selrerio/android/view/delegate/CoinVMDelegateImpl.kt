/*
 * Turns Coin and CoinDetail models into display rows, with formatted amounts, percentage badges
 * that carry a direction, and a sectioned statistics list for the detail screen. toCoinItems sends
 * each coin through toCoinItem. toStatisticsItemUI reuses toHeaderItemUI for its summary header,
 * then appends overview, market cap, price history and supply sections in a fixed order. Row
 * labels come from the injected application Context's string resources, and dates are formatted by
 * the injected DateFormatter. The class keeps no other state, so its methods can be called in any
 * order.
 */
package com.selrerio.android.view.delegate

import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import android.content.Context

import com.selrerio.android.R
import com.selrerio.model.Coin
import com.selrerio.model.CoinDetail

import app.common.DateFormatter
import app.common.NumberFormatter.formatDollarsCompact
import app.common.NumberFormatter.formatDollarsTwoDecimals
import app.common.NumberFormatter.formatIntegralCompact
import app.common.NumberFormatter.formatPercent
import app.common.NumberFormatter.formatTwoDecimals
import app.common.NumberFormatter.formatWithSuffix

import app.ui.item.CoinItemUi
import app.ui.item.CoinItemUi.PercentageChangeFormat
import app.ui.item.ListItem
import app.ui.item.ListItem.PriceItem
import app.ui.item.ListItem.SectionItem
import app.ui.item.ListItem.SummaryItem

import vmdelegate.CoinVMDelegate

class CoinVMDelegateImpl @Inject constructor(
    @ApplicationContext val context: Context,
    val formatter: DateFormatter
) : CoinVMDelegate {

    /**
     * Keeps the input order, so an empty list gives an empty list.
     */
    override fun toCoinItems(coins: List<Coin>): List<CoinItemUi> = coins.map { toCoinItem(it) }

    /**
     * Pairs the formatted percent text with a direction. A positive value maps to Ascending and a
     * negative one to Descending, while zero or null gives no direction. For example, 2.5 gives
     * Ascending, -0.3 gives Descending and 0.0 gives none.
     */
    private fun Double?.toChangeUI() = PercentageChangeFormat(
        text = this.formatPercent(),
        percentageChange = when {
            // The null check comes first so the comparisons below work on a smart-cast Double.
            this == null -> null
            this > 0 -> Coin.SortType.Ascending
            this < 0 -> Coin.SortType.Descending
            else -> null
        }
    )

    /**
     * Concatenates five sections into one list. Rows that depend on detail.history are left out
     * when the history or the needed slice is null, so the list length varies from coin to coin.
     */
    override fun toStatisticsItemUI(detail: CoinDetail): List<ListItem> {
        val coin = detail.coin

        // Puts a line break after the slash so the compact low and high values stack inside one
        // row.
        fun CoinDetail.Time.lowHigh() = "${lowPrice.formatDollarsCompact()}/\n${highPrice.formatDollarsCompact()}"

        fun CoinDetail.Time.openClose() = "${open.formatDollarsCompact()}/\n${close.formatDollarsCompact()}"

        // The summary header gets the all-time high, which only the detail carries
        val headerItems = this.toHeaderItemUI(coin).map { if (it is SummaryItem) it.copy(allTimeHighFormat = detail.history?.allTime?.highPrice?.formatDollarsCompact() ?: "") else it }

        // listOfNotNull drops any row whose history slice is null. The two _24h rows are
        // checked separately, so they appear or vanish together.
        val overviewItems: List<ListItem> = with(coin) {
            listOfNotNull(
                SectionItem(context.getString(R.string.coin_price_today, name)),
                PriceItem(title = context.getString(R.string.coin_price, name), price = price.formatDollarsTwoDecimals()),
                detail.history?._24h?.let {
                    // Tagged with the short 24h label, because this row shows the 24h slice's
                    // absolute and percent change.
                    PriceItem(title = context.getString(R.string.price_change), price = it.priceChange.formatDollarsTwoDecimals(), percentChange = it.percentChange.toChangeUI(), tag = context.getString(R.string._24h_short))
                },
                detail.history?._24h?.let {
                    PriceItem(title = context.getString(R.string._24h_low_24h_high), price = it.lowHigh())
                },
                PriceItem(title = context.getString(R.string.trading_volume), price = volume24H.formatDollarsTwoDecimals(), percentChange = volumeChange24H.toChangeUI(), tag = context.getString(R.string._24h_short)),
                PriceItem(title = context.getString(R.string.volume_market_cap), price = detail.volumeByMarketCap.formatTwoDecimals()),
                PriceItem(title = context.getString(R.string.market_dominance), price = marketCapDominance.formatPercent()),
                PriceItem(title = context.getString(R.string.market_rank), price = "#$cmcRank")
            )
        }

        val coinMarketCaps: List<ListItem> = with(coin) {
            listOfNotNull(
                SectionItem(context.getString(R.string.coin_market_cap, coin.name)),
                PriceItem(title = context.getString(R.string.market_cap), price = marketCap.formatDollarsTwoDecimals()),
                PriceItem(title = context.getString(R.string.fully_diluted_market_cap), price = fullyDilutedMarketCap.formatDollarsTwoDecimals()),
                detail.history?.yesterday?.let {
                    PriceItem(title = context.getString(R.string.yesterday_low_high), price = it.lowHigh())
                },
                detail.history?.yesterday?.let {
                    PriceItem(title = context.getString(R.string.yesterday_open_close), price = it.openClose())
                },
                detail.history?.yesterday?.percentChange?.let {
                    PriceItem(title = context.getString(R.string.yesterday_change), percentChange = it.toDouble().toChangeUI())
                },
            )
        }

        // Slices are added one by one inside apply, so only the ones present appear. The section
        // header is always prepended, so the section can be just a title when history is null.
        val coinPriceHistories: List<ListItem> = with(coin) {
            val list = mutableListOf<ListItem>().apply {
                detail.history?._7d?.let {
                    add(PriceItem(title = context.getString(R.string._7d_low_high), price = it.lowHigh()))
                }
                detail.history?._30d?.let {
                    add(PriceItem(title = context.getString(R.string._30d_low_high), price = it.lowHigh()))
                }
                detail.history?._90d?.let {
                    add(PriceItem(title = context.getString(R.string._90d_low_high), price = it.lowHigh()))
                }
                detail.history?._365d?.let {
                    // The 365-day slice is shown under the 52-week label.
                    add(PriceItem(title = context.getString(R.string._52w_low_high), price = it.lowHigh()))
                }
                // A present allTime slice adds three rows together: all-time high, all-time low
                // and ROI. Each carries its own percent badge, and the high and low rows also
                // carry a date.
                detail.history?.allTime?.let {
                    add(
                        PriceItem(
                            title = context.getString(R.string.all_time_high),
                            price = it.highPrice.formatDollarsTwoDecimals(),
                            percentChange = it.highPercent.toChangeUI(),
                            date = formatter.formatDate(it.highDate)
                        )
                    )
                    add(
                        PriceItem(
                            title = context.getString(R.string.all_time_low),
                            price = it.lowPrice.formatDollarsTwoDecimals(),
                            percentChange = it.lowPercent.toChangeUI(),
                            date = formatter.formatDate(it.lowDate)
                        )
                    )
                    add(
                        PriceItem(
                            title = context.getString(R.string.coin_roi, coin.name),
                            percentChange = it.percentChange.toChangeUI()
                        )
                    )
                }
            }
            val header = listOf(SectionItem(context.getString(R.string.coin_price_history, coin.name)))
            header + list
        }

        // No supply row depends on history, so a plain listOf is used and all four rows always
        // appear. Values are suffixed with the coin symbol.
        val coinSupplies = listOf(
            SectionItem(context.getString(R.string.coin_supply, coin.name)),
            PriceItem(title = context.getString(R.string.circulating_supply), price = coin.circulatingSupply.formatWithSuffix(coin.symbol)),
            PriceItem(title = context.getString(R.string.total_supply), price = coin.totalSupply.formatWithSuffix(coin.symbol)),
            PriceItem(title = context.getString(R.string.max_supply), price = coin.maxSupply.formatWithSuffix(coin.symbol)),
        )

        // The order of concatenation sets the order of the sections on screen.
        return headerItems + overviewItems + coinMarketCaps + coinPriceHistories + coinSupplies
    }

    /**
     * Returns a single SummaryItem. marketCapPercentFormat is always null and allTimeHighFormat is
     * empty here. Only toStatisticsItemUI fills the all-time high, from CoinDetail. Market
     * dominance goes through toChangeUI, so its badge direction follows its sign.
     */
    override fun toHeaderItemUI(coin: Coin): List<ListItem> {
        return listOf(
            SummaryItem(
                id = coin.id,
                marketCapFormat = coin.marketCap.formatDollarsCompact(),
                marketCapPercentFormat = null,
                volumn24hFormat = coin.volume24H.formatDollarsCompact(),
                volumn24hPercentFormat = coin.volumeChange24H.toChangeUI(),
                circulatingSupplyFormat = coin.circulatingSupply.formatIntegralCompact(),
                maxSupplyFormat = coin.maxSupply.formatIntegralCompact(),
                totalSupplyFormat = coin.totalSupply.formatIntegralCompact(),
                rank = "#${coin.cmcRank}",
                marketCapDominancePercentFormat = coin.marketCapDominance.toChangeUI(),
                allTimeHighFormat = ""
            )
        )
    }

    /**
     * Builds one list row from compact market cap and price, a 24h change badge with direction,
     * and the symbol in parentheses, so "BTC" becomes "(BTC)".
     */
    override fun toCoinItem(coin: Coin): CoinItemUi = CoinItemUi(
        coin = coin,
        marketCapFormat = coin.marketCap.formatDollarsCompact(),
        currentPriceFormat = coin.price.formatDollarsCompact(),
        percentageChangeFormat = coin.percentChange24H.toChangeUI(),
        symbolFormat = "(${coin.symbol})"
    )
}
