/*
 * Copies a USD price quote into CoinDetail.Time, or returns null for a null quote.
 */
package app.mapper

import com.selrerio.data.model.dto.CoinDetailDto
import com.selrerio.model.CoinDetail

open class CoinDetailTimeDtoMapper() {
  open fun toTime(usd: CoinDetailDto.PricePerformance.Periods.D.Quote.USD?): CoinDetail.Time? =
    with(usd ?: return null) {
      // The arguments are positional, so their order must match the Time constructor.
      com.selrerio.model.CoinDetail.Time(
        low,
        high,
        open,
        close,
        percentChange,
        priceChange,
        percentHigh,
        highTimestamp,
        percentLow,
        lowTimestamp)
    }
}
