package common

import com.selrerio.model.CoinHistoricalPrice

/**
 * Orders prices oldest first, the order the price chart needs its points in.
 */
class HistoricalPriceComparator : Comparator<CoinHistoricalPrice> {
    override fun compare(a: CoinHistoricalPrice, b: CoinHistoricalPrice): Int =
        a.timeStamp.compareTo(b.timeStamp)
}
