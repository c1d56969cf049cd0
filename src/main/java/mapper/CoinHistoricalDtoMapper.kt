package mapper

/** Maps [CoinHistoricalDto] into [CoinHistoricalPrice]; the coin source does this mapping inline, field by field. */
open class CoinHistoricalDtoMapper
