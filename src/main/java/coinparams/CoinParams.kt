/*
 * Plain parameter holders for the coin requests, one class per request; only CoinListParams has a
 * default, currency USD.
 */
package coinparams

import com.selrerio.model.Coin

class CoinCategoriesParams

class CoinDetailParams(val coinId: Long)

// segment: the chart's time range.
class CoinHistoricalPriceParams(val coinId: Long, val segment: String)

class CoinListParams(
    val limit: Int,
    val page: Int,
    val search: String,
    val categories: List<String>,
    val sortType: Coin.SortType?,
    val sortBy: Coin.SortBy?,
    val currency: String = "USD"
)
